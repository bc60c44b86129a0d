/*
 * Keeps preferences in a map that set can change until the frozen flag is true, after which every
 * set throws IllegalStateException. get casts the stored value to whatever type the caller asks
 * for. Equality and hash depend only on the map.
 */
package app.datastore.preferences

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

public class MutablePreferences(
    internal val preferencesMap: MutableMap<PreferencesKey, Any?>,
    initialFrozen: Boolean
) : Preferences() {

    internal val frozen: AtomicBoolean = AtomicBoolean(initialFrozen)

    public constructor(initialFrozen: Boolean) : this(
        mutableMapOf(), initialFrozen
    )

    override fun <T> get(key: PreferencesKey): T? {
        @Suppress("UNCHECKED_CAST")
        return preferencesMap[key] as T?
    }

    private fun checkMutable() {
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }
    }

    public operator fun set(key: PreferencesKey, value: Any?) {
        checkMutable()
        // A null value deletes the key, so get then returns null.
        if (value == null) {
            this.preferencesMap.remove(key)
        } else if (value is Set<*>) {
            // Copying before wrapping keeps later changes to the caller's set out of the stored
            // value.
            this.preferencesMap[key] = Collections.unmodifiableSet(value.toSet())
        } else {
            this.preferencesMap[key] = value
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is MutablePreferences && preferencesMap == other.preferencesMap
    }

    override fun hashCode(): Int {
        return preferencesMap.hashCode()
    }

    public override fun toString(): String {
        return preferencesMap.entries.joinToString(
            separator = ",\n",
            prefix = "{\n",
            postfix = "\n}",
            transform = PreferenceEntryFormatter
        )
    }
}
