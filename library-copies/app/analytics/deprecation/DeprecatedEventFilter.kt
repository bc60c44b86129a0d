/*
 * Drops whole events that app settings mark as deprecated from a batch, and builds per-event rules
 * that list deprecated parameters. loadDeprecatedEvents reads the restrictive data setting JSON
 * from the fetched app settings. Each event key either goes into the name set or becomes a rule.
 * filterDeprecatedEvents then removes events whose name is in that set, editing the caller's list
 * in place. Both methods return early when SafeGuard has flagged this object and pass throwables
 * to it instead of throwing.
 */
package app.analytics.deprecation

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import crashshield.SafeGuard
import org.json.JSONArray
import org.json.JSONObject

object DeprecatedEventFilter {
    /**
     * Gate for filtering: while false, filterDeprecatedEvents leaves the list untouched. It starts
     * false and nothing here sets it.
     */
    @JvmField
    var isEnabled = false
    /**
     * Holds one rule per event key whose entry is not marked as a deprecated event. It is emptied
     * and rebuilt on each load whose JSON parses.
     */
    @JvmField
    val deprecatedRules = ArrayList<DeprecatedEventRule>()
    /**
     * Holds the names of events whose entry has is_deprecated_event true; any event with one of
     * these names is removed.
     */
    @JvmField
    val deprecatedEventNames = HashSet<String>()

    /**
     * Removes events through the iterator, so deleting while walking the list is allowed. Example:
     * names {A}, events [A, B, A] leave [B].
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (SafeGuard.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!isEnabled) {
                return
            }
            //Remove deprecated events from the list
            val iter: MutableIterator<AppEvent> = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                if (deprecatedEventNames.contains(event.name)) {
                    iter.remove()
                }
            }
        } catch (t: Throwable) {
            SafeGuard.handleThrowable(DeprecatedEventFilter::class.java, t)
        }
    }

    /**
     * Synchronized on the object. Example:
     * {"p":{"is_deprecated_event":true},"q":{"deprecated_param":["x"]}} adds "p" to the names and
     * a rule for "q" with ["x"]. A fully deprecated event gets no rule.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (SafeGuard.isObjectCrashing(this)) {
            return
        }

        try {
            val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                ?: return

            val restrictiveParamsString: String? = settings.restrictiveDataSetting
            if (restrictiveParamsString == null || restrictiveParamsString.isEmpty()) {
                return
            }
            val restrictiveParamJson = JSONObject(restrictiveParamsString)

            // Clearing happens only after parsing succeeds, so a malformed string leaves the
            // previous rules in place.
            deprecatedRules.clear()

            val keys = restrictiveParamJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // If a value is not a JSON object, getJSONObject throws and ends the loop; rules
                // added for earlier keys remain.
                val eventJson: JSONObject? = restrictiveParamJson.getJSONObject(key)
                if (eventJson == null) {
                    continue
                }
                val isDeprecated = eventJson.optBoolean("is_deprecated_event")
                if (isDeprecated) {
                    deprecatedEventNames.add(key)
                    continue
                }
                val deprecatedParamJson: JSONArray? = eventJson.optJSONArray("deprecated_param")
                // Add the deprecation rule with the key (i.e event name)
                val rule = DeprecatedEventRule(key, ArrayList())
                if (deprecatedParamJson != null) {
                    rule.deprecateParams = Utility.convertJSONArrayToList(
                        deprecatedParamJson
                    )
                }
                deprecatedRules.add(rule)
            }
        } catch (e: Exception) {
            // ignore
        } catch (t: Throwable) {
            // Only non-Exception throwables, such as Errors, reach here; Exceptions, JSON errors
            // included, are dropped silently by the previous catch.
            SafeGuard.handleThrowable(this, t)
        }
    }

}
