/*
 * Holds a RecoveredFragment reference as an ItemListener and declares no methods of its own.
 */
package app.recovered;

import norririx.vn.mobile.presenter.recovered.RecoveredFragment;

import listener.ItemListener;

public final class FragmentHolder implements ItemListener {
    public FragmentHolder(RecoveredFragment recoveredFragment) {
        this.fragment = recoveredFragment;
    }

    public final RecoveredFragment fragment;
}
