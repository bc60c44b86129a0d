/*
 * Renders one entry as two spaces, key name, " = ", value.
 */
package app.datastore.preferences

internal val PreferenceEntryFormatter: (Map.Entry<PreferencesKey, Any?>) -> CharSequence = { entry ->
    "  ${entry.key.name} = ${entry.value}"
}
