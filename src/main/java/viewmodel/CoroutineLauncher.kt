/*
 * Each call builds a new ViewModelComponent from the application's singleton component and a new
 * ActivityComponent, then sets delegate as its factory's fallback. The application must be a
 * BaseApplication, or the cast throws.
 */
package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.di.BaseApplication
import app.di.ViewModelComponent

/** The view-model factory of an activity: the app's own view models from its DI graph, others from the activity's default factory. */
object CoroutineLauncher {
    @JvmStatic
    fun wrapViewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val singletons = (activity.application as BaseApplication).singletonComponent
        return ViewModelComponent(singletons, ActivityComponent(singletons)).viewModelFactory().apply { fallback = delegate }
    }
}
