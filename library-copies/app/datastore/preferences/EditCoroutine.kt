/*
 * Builds an unfrozen MutablePreferences from a copy of the given preferences' map, lets transform
 * edit it and returns it, leaving the input unchanged.
 */
package app.datastore.preferences

import java.util.Collections

public suspend fun edit(
    prefs: Preferences,
    transform: suspend (MutablePreferences) -> Unit
): MutablePreferences {
    val map = Collections.unmodifiableMap((prefs as MutablePreferences).preferencesMap)
    val mutablePreferences = MutablePreferences(map.toMutableMap(), false)
    transform(mutablePreferences)
    return mutablePreferences
}
