/*
 * Readers see the whole AppConfig swap in one step, either old or new.
 */
package adsconfig

/** The app settings in force: the defaults until a remote-config fetch publishes parsed ones. */
object AppConfigHolder {
    @Volatile
    var appConfig = AppConfig()
}
