/*
 * Base activity that carries a kind number and replaces the default view model provider factory.
 * The replacement is CoroutineLauncher's wrapper around the factory that BaseActivity's chain
 * supplies. The layout id passes straight to BaseActivity, and the stored kind yields the same
 * wrapping for every value.
 */
package app.language;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import viewmodel.CoroutineLauncher;

public abstract class InjectedActivityBase<VDB extends ViewDataBinding> extends BaseActivity<VDB> {
    /**
     * Set once at construction and read only by getDefaultViewModelProviderFactory, where no value
     * alters the outcome.
     */
    public final int kind;

    public InjectedActivityBase(int layoutId, int kind) {
        super(layoutId);
        this.kind = kind;
    }

    /** MainActivity's base: kind 1. */
    public InjectedActivityBase(int layoutId) {
        this(layoutId, 1);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Each call wraps a freshly fetched parent factory, so the result is not cached. Kind 1, 9
        // or -1 all give the same wrapped factory.
        switch(kind) {
            case 0:
                return CoroutineLauncher.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return CoroutineLauncher.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return CoroutineLauncher.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return CoroutineLauncher.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return CoroutineLauncher.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return CoroutineLauncher.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return CoroutineLauncher.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return CoroutineLauncher.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
