/*
 * Starts true, and the private setter leaves set as the only writer.
 */
package app.ads

/** Whether the app shows ads: the splash and the paywall turn it off for paying users. */
object ShowAds {
    @JvmStatic
    var enabled = true
        private set

    @JvmStatic
    fun set(enabled: Boolean) {
        this.enabled = enabled
    }
}
