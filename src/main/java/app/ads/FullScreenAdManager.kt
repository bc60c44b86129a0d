/*
 * JvmField exposes activeAd to Java as a plain field; null means no full-screen ad.
 */
package app.ads

/** The full-screen ad now on screen, if any. */
class FullScreenAdManager {
    @JvmField
    var activeAd: Any? = null
}
