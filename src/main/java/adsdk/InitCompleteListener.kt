/*
 * Only writes a debug log line; the per-adapter status it receives is not read.
 */
package adsdk

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Told when the AdMob SDK has started; the start itself needs nothing more. */
class InitCompleteListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.d("AzAds", "MobileAds initialized")
    }
}
