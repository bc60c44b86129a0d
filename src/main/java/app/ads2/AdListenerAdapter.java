/*
 * Routes each ad event by kind. Kinds 0, 1 and 2 cast listener to AdEventCallback and call one of
 * its lettered methods. Any other kind casts listener to AdCallback and session to
 * FullScreenAdManager. Each kind forwards a different subset of events, so the kind fixed at
 * construction decides both the casts and the behaviour. A listener or session of the wrong type
 * throws ClassCastException on the first event that is forwarded.
 */
package app.ads2;

import adcallback.AdCallback;
import adlisteners.AdEventCallback;

import app.ads.FullScreenAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import adlisteners.AdErrorInfo;

/**
 * Bridges {@link AdCallback} events. Kinds 0 to 2 forward to an {@link AdEventCallback};
 * kind 3 forwards to another AdCallback and clears the manager's active ad when the ad ends.
 */
public final class AdListenerAdapter extends AdCallback {

    /**
     * Only 0 to 3 are handled by name. For any other value, onAdClosed, onAdFailedToShow and
     * onNextAction take the AdCallback path, and the remaining events forward nothing.
     */
    public final int kind;
    /**
     * Read only on the AdCallback path, where it must be a FullScreenAdManager; kinds 0 to 2 never
     * touch it.
     */
    public final Object session;
    public final Object listener;

    public AdListenerAdapter(int kind, Object session, Object listener) {
        this.kind = kind;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 3:
                ((AdCallback) listener).onAdClicked();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                ((AdEventCallback) listener).e();
                return;
            // The delegate hears of the close before activeAd is cleared, so during that call the
            // manager still holds the ad.
            default:
                ((AdCallback) listener).onAdClosed();
                ((FullScreenAdManager) session).activeAd = null;
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Only kinds 0 and 2 report load failures; for kind 1 and for the AdCallback path the
        // event is dropped.
        switch (kind) {
            case 0:
            case 2:
                ((AdEventCallback) listener).f(new AdErrorInfo(error));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                ((AdEventCallback) listener).g(new AdErrorInfo(error));
                return;
            default:
                ((AdCallback) listener).onAdFailedToShow(error);
                ((FullScreenAdManager) session).activeAd = null;
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // On the AdCallback path an impression alone releases the ad: activeAd is cleared here as
        // well as on close, show failure and next action.
        switch (kind) {
            case 1:
            case 2:
                ((AdEventCallback) listener).h();
                return;
            case 3:
                ((AdCallback) listener).onAdImpression();
                ((FullScreenAdManager) session).activeAd = null;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        // Not forwarded for any kind.
    }

    @Override
    public final void onAdLoaded() {
        // Only kind 0 reports a successful load.
        switch (kind) {
            case 0:
                ((AdEventCallback) listener).i();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNextAction() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                ((AdEventCallback) listener).l();
                return;
            default:
                ((AdCallback) listener).onNextAction();
                ((FullScreenAdManager) session).activeAd = null;
                return;
        }
    }
}
