// Hilt-generated parts cut out of src/main/java/app/scanning/ScanningBaseFragment.kt (the
// Hilt_ fragment wrapper: component manager, context wrapper, injection, Hilt view-model factory);
// no Hilt processor runs in this build, and the app's own factory builds the view models.

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import checks.StateChecks
import components.GeneratedComponentOwner
import factories.CoroutineLauncher
import inject.ComponentManager
import inject.ContextWrapper
    /**
     * Built once by ensureComponentManager and then returned by getContext in place of the
     * fragment's raw context.
     */
    var componentManager: ContextWrapper? = null
    /**
     * Set at the same time as the wrapper, from a check on the base context. When true, getContext
     * returns the wrapper even while super.getContext() is null.
     */
    var contextGiven = false
    /**
     * Volatile so that a manager created inside the lock is seen by threads that read the field
     * outside it.
     */
    @Volatile
    var generatedComponentManager: ComponentManager? = null
    val componentLock = Any()
    var injected = false
    /**
     * Before attach this returns null unless contextGiven is set; afterwards it always returns the
     * wrapper, never the raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextGiven) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    /**
     * Every read builds a new factory around the default one; nothing is cached.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CoroutineLauncher.createFactory(this, super.defaultViewModelProviderFactory)

    final override fun generatedComponent(): Any {
        // The volatile field with the locked second check means only one ComponentManager is ever
        // created, even with concurrent callers.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ComponentManager(this)
                }
            }
        }
        // Cannot be null here, because one of the checks above either found or created the
        // manager.
        return generatedComponentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On the first attach the wrapper is still null, so the check passes. On later attaches
        // the wrapper must resolve to this same activity.
        val contextWrapper = componentManager
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper was built from.
        StateChecks.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }
    /**
     * Cloned with the wrapper so views inflated for this fragment see the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(ContextWrapper(layoutInflater, this))
    }
    fun ensureComponentManager() {
        // Only the first call builds the wrapper. Later calls keep it even if the base context
        // changes, and the check in onAttach(Activity) depends on that.
        if (componentManager == null) {
            componentManager = ContextWrapper(super.getContext(), this)
            contextGiven = com.bumptech.glide.d_2.m(super.getContext())
        }
    }

    /**
     * The framework's onAttach(Context) also calls onAttach(Activity), so both overloads reach
     * this; the flag keeps injection to once.
     */
    open fun inject() {
        // The flag is set before the component is cast, so a failed cast still leaves injected
        // true and later attaches skip injection.
        if (!injected) {
            injected = true
            (generatedComponent() as ScanningBaseFragmentInjector).javaClass
        }
    }
