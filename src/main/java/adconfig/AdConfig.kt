/*
 * A mutable settings object that the Application fills in. The getters below only alias three
 * fields, so mediationProvider, platform and type always equal adNetwork, and the two app-open
 * getters mirror adsEnabled and adUnitId.
 */
package adconfig

import android.app.Application
import app.io.callbacks.AdSettingsHolder

/**
 * How the Application sets up the ad SDKs: the network (0 AdMob, 1 AppLovin MAX), dev mode, the
 * app-open ad unit and switch, Adjust and AppsFlyer settings and the test devices. The ad engine
 * reads some of these under other names (mediationProvider, platform, type, appOpenEnabled,
 * appOpenAdUnitId).
 */
class AdConfig {
    @JvmField
    var adNetwork = 0
    @JvmField
    var isDevMode = false
    @JvmField
    var adsEnabled = false
    @JvmField
    var adUnitId: String? = null
    /**
     * Reading application or adjustParams before they are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    lateinit var adjustParams: AdjustParams
    var settings: AdSettingsHolder? = null
    /**
     * Starts as an empty list that callers can add to.
     */
    var testDeviceIds: MutableList<String> = ArrayList()

    val mediationProvider get() = adNetwork
    val platform get() = adNetwork
    val type get() = adNetwork
    val appOpenEnabled get() = adsEnabled
    val appOpenAdUnitId get() = adUnitId
}
