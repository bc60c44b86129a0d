/*
 * Shows a bid-based app-open ad by attaching a new empty RelativeLayout to the activity's content
 * view and passing it, with the bid token, to the splash handler held by the base class. It uses
 * the base class's activity rather than the context argument.
 */
package bidding

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import appopen.BaseAppOpenAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

class BidAppOpenAd(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : BaseAppOpenAd(configuration, callback) {
    /**
     * Must be assigned before showAd runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken : String
    override fun showAd(context: Context) {
        if (splashAdWrapper != null) {
            val rlAd: RelativeLayout = RelativeLayout(activity)
            val rootView: ViewGroup = activity.getWindow().getDecorView().findViewById(android.R.id.content)
            rootView.addView(rlAd)
            // If splashHandler is null, the container stays attached to the content view but
            // nothing is shown in it.
            splashAdWrapper!!.splashHandler?.show(rlAd, bidToken)
        }
    }
}
