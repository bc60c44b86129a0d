/*
 * Maps an Int property to one SharedPreferences key, with a default for an unwritten key.
 */
package preferences

import kotlin.reflect.KProperty

internal class IntPrefDelegate(
    private val prefs: AppPreferences,
    private val key: String,
    private val defaultValue: Int
) {
    /**
     * An absent key returns defaultValue, so update_app_times reads 1 before its first write.
     */
    operator fun getValue(thisRef: AppPreferences, property: KProperty<*>): Int {
        return prefs.preferences.getInt(key, defaultValue)
    }

    operator fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Int) {
        // Writes asynchronously through apply().
        prefs.preferences.edit().putInt(key, value).apply()
    }
}
