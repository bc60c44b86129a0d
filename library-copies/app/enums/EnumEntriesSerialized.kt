/*
 * Serialized form of enum entries: it stores only the array's component class, and on reading
 * rebuilds the entries from that class's enumConstants.
 */
package app.enums

import enums.EnumEntriesFactory
import java.io.Serializable

@PublishedApi
internal class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable {

    private val enumClass: Class<*> = entries.javaClass.componentType!!

    private fun readResolve(): Any = EnumEntriesFactory.entriesOf(enumClass.enumConstants as Array<Enum<*>>)

    private companion object {
        private const val serialVersionUID = 0L
    }
}
