/*
 * Base for the fragment that shows the fragment_recovered layout, tying a lazily built component
 * holder and a wrapped context into the fragment lifecycle. initComponentManager builds the i_2
 * wrapper once, and both getContext and onGetLayoutInflater hand out that wrapper instead of the
 * host context. h() creates the g_2 holder once and returns the holder's own h() result. On the
 * first attach, through either onAttach overload, that result is cast to
 * RecoveredFragmentInjector, and the injected flag keeps this from happening again.
 */
package app.recovered;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.recovered.RecoveredFragment;

import app.ui.base.BaseNavigationFragment;
import C3.a_2;
import D7.c_2;
import E7.g_2;
import E7.i_2;
import G7.b_2;

public abstract class RecoveredBaseFragment extends BaseNavigationFragment implements b_2 {
    @Override
    public final Context getContext() {
        // Null is returned only when the base fragment has no context and contextReady is false;
        // otherwise the wrapper is built if needed and returned in place of the host context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final n0_2 getDefaultViewModelProviderFactory() {
        return c_2.x(this, super.getDefaultViewModelProviderFactory());
    }

    // Double-checked lazy creation of the component holder.
    @Override
    public final Object h() {
        // The unlocked first read is valid because componentHolder is volatile; the second check
        // inside the lock stops two threads from each creating a holder.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new g_2(this);
                }
            }
        }
        // Callers get the holder's h() result, not the holder itself, so onAttach casts this value
        // and not g_2.
        return this.componentHolder.h();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag makes injection run on the first attach only, whichever onAttach overload comes
        // first.
        if (!this.injected) {
            this.injected = true;
            // A ClassCastException is thrown here if the holder's h() result is not a
            // RecoveredFragmentInjector.
            RecoveredFragmentInjector injector = (RecoveredFragmentInjector) h();
            RecoveredFragment recoveredFragment = (RecoveredFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses an i_2 built from the original inflater and this fragment, so views this
        // fragment inflates get that context.
        return onGetLayoutInflater.cloneInContext(new i_2(onGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        // The wrapper is made once, and later calls keep it even if super.getContext() changes;
        // contextReady is captured at that same moment and read by getContext.
        if (this.componentManager == null) {
            this.componentManager = new i_2(super.getContext(), this);
            this.contextReady = com.bumptech.glide.d_2.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i_2 contextWrapper = this.componentManager;
        // The condition holds when no wrapper exists yet or when g_2.b of the existing wrapper is
        // this same activity; a mismatch gives a_2.o false along with the message.
        a_2.o(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built only after the check, because the check reads the wrapper from any
        // earlier attach.
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            RecoveredFragmentInjector injector = (RecoveredFragmentInjector) h();
            RecoveredFragment recoveredFragment = (RecoveredFragment) this;
            injector.getClass();
        }
    }

    public RecoveredBaseFragment() {
        super(R.layout.fragment_recovered);
        this.componentHolder = null;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Volatile so the unlocked read in h() sees a fully built holder.
     */
    public volatile g_2 componentHolder;
    public i_2 componentManager;
    public boolean contextReady;
    public boolean injected;
    public final Object lock;
}
