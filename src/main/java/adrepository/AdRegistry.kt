/*
 * Both properties delegate to NativeAdManager's own, so a write here is a write there and this
 * object stores nothing.
 */
package adrepository

import adconfig.AdConfigHolder
import app.ads3.AdCache
import app.ads3.NativeAdManager

/** Where the Application hands the native-ad cache and the no-ad display to the native-ad engine. */
object AdRegistry {
    var adRepository: AdCache by NativeAdManager::adRepository
    var adDisplayStrategy: AdConfigHolder by NativeAdManager::adDisplayStrategy
}
