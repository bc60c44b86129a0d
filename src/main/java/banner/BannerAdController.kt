/*
 * load only records the container and start sends the request, so load should come first. A banner
 * that arrives after the fragment is removed is dropped.
 */
package banner

import adcallback.AdCallback
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ads.AdsManager
import com.google.android.gms.ads.LoadAdError

/**
 * The home screen's banner: start() asks AdMob for it (the backup unit once if the first fails)
 * and shows it in the container given to load(), while the fragment is still added.
 */
class BannerAdController(
    private val fragment: Fragment,
    private val activity: Activity,
    private val adUnitId: String,
    private val backupAdUnitId: String,
) {
    private var container: FrameLayout? = null

    fun load(container: FrameLayout) {
        this.container = container
    }

    fun start() = request(adUnitId, backupAdUnitId)

    private fun request(id: String, next: String?) {
        AdsManager.getInstance().loadBanner(activity, id, null, object : AdCallback() {
            override fun onBannerLoaded(adView: ViewGroup) {
                if (!fragment.isAdded) return
                container?.removeAllViews()
                container?.addView(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError?) {
                // The retry passes null as next, so there is at most one fallback. It is also
                // skipped when the backup equals the failed id; for example, with both set to "a",
                // only one request is made.
                if (next != null && next != id) request(next, null)
            }
        })
    }
}
