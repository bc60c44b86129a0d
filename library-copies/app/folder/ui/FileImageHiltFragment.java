// Hilt-generated wrapper members cut out of src/main/java/app/folder/ui/FileImageHiltFragment.java
// (Hilt_FolderFileImageFragment: component manager, context wrapper, injection); no Hilt processor runs in this build.


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import norririx.vn.mobile.presenter.folderfile.FolderFileImageFragment;
import checks.Checks;
import components.ContextUtils;
import components.ContextWrapper;

    /**
     * Built once by initializeComponentManager and then reused; getContext hands out this wrapper
     * rather than the fragment's own context.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from d_2.m of the super context at the moment the wrapper is built, and not updated
     * after that.
     */
    public boolean directBoot;
    public boolean injected = false;

    /**
     * Before attach there is no context, so this returns null unless directBoot was recorded.
     * Otherwise it returns the component wrapper, which is created on first use.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.directBoot) {
            return null;
        } else {
            initializeComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        // Both calls are idempotent, so a repeated attach neither rebuilds the wrapper nor injects
        // twice.
        inject();
    }

    /**
     * A new wrapper is made on every call; unlike componentManager, it is not cached.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper bound to this fragment instead of the plain
        // inflater context.
        return onGetLayoutInflater.cloneInContext(new ContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        // The injected flag stops a second injection through the other onAttach overload.
        if (!this.injected) {
            this.injected = true;
            // generatedComponent must return a FileImageInjector or this cast throws
            // ClassCastException; injected is already true by then, so a later call does not
            // retry.
            FileImageInjector injector = (FileImageInjector) generatedComponent();
            FolderFileImageFragment cam = (FolderFileImageFragment) this;
            injector.getClass();
        }
    }

    /**
     * Only the first caller, whether getContext or either onAttach overload, builds the wrapper
     * and sets directBoot; later calls find componentManager set and do nothing.
     */
    public final void initializeComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() is used because this.getContext() would call back into this
            // method while componentManager is still null and recurse.
            this.componentManager = new ContextWrapper(super.getContext(), this);
            this.directBoot = com.bumptech.glide.d_2.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentManager, so the check compares against the activity of an
        // earlier attach; on the first attach the field is null and the check passes.
        ContextWrapper contextWrapper = this.componentManager;
        // Reattaching to a different activity fails. Only a missing wrapper or the same activity
        // passes.
        Checks.checkState(contextWrapper == null || ContextUtils.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        inject();
    }

