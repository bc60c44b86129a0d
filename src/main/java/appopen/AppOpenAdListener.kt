/*
 * isShowingAd lives on AppOpenManager's companion, so every listener and the manager read one
 * shared flag. It is cleared on both hide and failed display, so later shows are not blocked.
 */
package appopen

import app.ads.AppOpenManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/** Events of the AppLovin MAX app-open ad: marks it showing, and loads the next one once it is hidden. */
class AppOpenAdListener(private val manager: AppOpenManager) : MaxAdListener {
    override fun onAdDisplayed(ad: MaxAd) {
        AppOpenManager.isShowingAd = true
    }

    override fun onAdHidden(ad: MaxAd) {
        AppOpenManager.isShowingAd = false
        // Nothing is loaded when appOpenAd is null, and load failures are not retried here.
        manager.appOpenAd?.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        AppOpenManager.isShowingAd = false
    }

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
}
