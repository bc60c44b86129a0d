/*
 * Keys compare, hash and print by name alone, so two instances sharing a name reach one map entry.
 */
package app.datastore.preferences

public class PreferencesKey(public val name: String) {
    override fun equals(other: Any?): Boolean {
        return other is PreferencesKey && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
