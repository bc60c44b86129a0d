/*
 * Maps a Boolean property to one SharedPreferences key, returning defaultValue until the key is
 * written.
 */
package preferences

import kotlin.reflect.KProperty

internal class BooleanPrefDelegate(
    private val prefs: AppPreferences,
    private val key: String,
    private val defaultValue: Boolean
) {
    /**
     * Reads through the AppPreferences passed to the constructor, not through thisRef.
     */
    operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): Boolean =
        prefs.preferences.getBoolean(key, defaultValue)

    operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Boolean) {
        // apply() writes to disk in the background, but the next get already sees the new value.
        prefs.preferences.edit().putBoolean(key, value).apply()
    }
}
