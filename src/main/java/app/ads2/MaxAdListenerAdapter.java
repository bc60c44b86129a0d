/*
 * Kind 0 reports a load, a close, a load failure and a show failure, and calls l after each of the
 * last three. Kind 1 reports a close followed by l, show failures and impressions, and drops load
 * failures. Kind 2 reports load failures, show failures and impressions, and its close yields only
 * l. Any other kind gets l on close, g on show failure and nothing else.
 */
package app.ads2;

import adlisteners.AdEventCallback;
import com.applovin.mediation.MaxError;
import adlisteners.AdErrorInfo;

import maxcallback.MaxAdCallback;

/**
 * Bridges {@link MaxAdCallback} events to an {@link AdEventCallback}; the kind selects
 * which events are forwarded.
 */
public final class MaxAdListenerAdapter extends MaxAdCallback {

    public final int kind;
    public final AdEventCallback listener;

    public MaxAdListenerAdapter(AdEventCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        // Not forwarded for any kind.
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
            case 1:
                listener.e();
                listener.l();
                return;
            default:
                listener.l();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(MaxError error) {
        switch (kind) {
            case 0:
                listener.f(new AdErrorInfo(error));
                listener.l();
                return;
            case 2:
                // Kind 2 reports the failure without l, so moving on is left to the callback.
                listener.f(new AdErrorInfo(error));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(MaxError error) {
        switch (kind) {
            case 0:
                listener.g(new AdErrorInfo(error));
                listener.l();
                return;
            default:
                listener.g(new AdErrorInfo(error));
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 1:
            case 2:
                listener.h();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdDisplayed() {
        // Not forwarded for any kind.
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                listener.i();
                return;
            default:
                return;
        }
    }

    // The splash goes on without an ad (purchased, or timed out).
    @Override
    public final void onContinue() {
        listener.l();
    }
}
