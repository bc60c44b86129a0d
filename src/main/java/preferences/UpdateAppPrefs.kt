package preferences

import kotlin.reflect.KProperty

/**
 * Property delegate over the "update_app" string preference (the update-dialog style that remote
 * config sends). Reads give "" until a value is written.
 */
class UpdateAppPrefs(private val prefs: AppPreferences)
{
    operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): String =
        prefs.preferences.getString("update_app", "") ?: ""

    operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: String?) {
        prefs.preferences.edit().putString("update_app", value).apply()
    }
}
