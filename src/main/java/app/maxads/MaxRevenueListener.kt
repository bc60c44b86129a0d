/*
 * Forwards each paid-revenue callback to the event logger, passing only the ad's unit id.
 */
package app.maxads

import android.content.Context
import app.analytics.AdEventLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/** Logs the revenue event of an AppLovin MAX ad. */
class MaxRevenueListener(private val context: Context) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) = AdEventLogger.logPaid(ad.adUnitId)
}
