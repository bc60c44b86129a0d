/*
 * create finds the requested class's position in keys. It hands that position, the singleton
 * component and a ViewModelHolder to ViewModelSwitchProvider. The SavedStateHandle comes from the
 * extras of each call, so two creations never share one.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import builders.ComponentHolder

/**
 * Builds the view models named in keys through ViewModelSwitchProvider (the key's index picks the
 * case), each with a SavedStateHandle made from the caller's extras (intent extras or fragment
 * arguments); any other class goes to the fallback factory.
 */
class ViewModelFactory(private val keys: List<String>, private val binder: ComponentHolder) : ViewModelProvider.Factory {
    /**
     * The fallback is unset until assigned; without it, every class goes to
     * ViewModelSwitchProvider.
     */
    var fallback: ViewModelProvider.Factory? = null

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val index = keys.indexOf(modelClass.name)
        val fallback = fallback
        // An unknown class with no fallback is not rejected here: the code goes on with index -1.
        if (index < 0 && fallback != null) return fallback.create(modelClass, extras)
        // The singleton component must already be built, otherwise the !! throws
        // NullPointerException.
        val singletons = binder.singletonComponent!!
        val holder = ViewModelHolder(singletons, binder.activityComponent, extras.createSavedStateHandle())
        @Suppress("UNCHECKED_CAST")
        return ViewModelSwitchProvider(singletons, holder, index).get() as T
    }
}
