/*
 * A date entry with an optional id and name, plus a selection flag.
 */
package media.model

data class DateInfo(val id: Long?, val name: String?, val isSelected: Boolean)
