/*
 * Volatile makes a newly published config visible to every thread at once.
 */
package adsconfig

/** The ad settings in force: the defaults until a remote-config fetch publishes parsed ones. */
object AdsConfigHolder {
    @Volatile
    var adsConfig = AdsConfig()
}
