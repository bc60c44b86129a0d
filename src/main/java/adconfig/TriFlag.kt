/*
 * Immutable, with first, second and third returning the page 1, 2 and 3 values exactly as given to
 * the constructor.
 */
package adconfig

/** Three switches, one for each of the onboarding pages 1 to 3. */
class TriFlag(private val page1: Boolean, private val page2: Boolean, private val page3: Boolean) {
    fun first() = page1

    fun second() = page2

    fun third() = page3
}
