package app.di

import android.content.SharedPreferences
import app.application.CoreApplication
import app.callbacks.AdjustSessionSucceededListener
import app.component.ComponentManager
import app.generated.GeneratedComponentOwner
import preferences.AppPreferences
import norririx.vn.mobile.FileRecoveryApplication

abstract class BaseApplication() : CoreApplication(), GeneratedComponentOwner {
    var injected = false
    val componentHolder: ComponentManager = ComponentManager(
            AdjustSessionSucceededListener(
                this,
                12
            )
        )
    override fun generatedComponent(): Any {
        return componentHolder.component()
    }

    override fun onCreate() {
        // The guard makes injection run only once per application object.
        if (!injected) {
            injected = true
            val injector = componentHolder.component() as ApplicationInjector
            // This cast requires the concrete application to be FileRecoveryApplication.
            val application = this as FileRecoveryApplication
            val preferences = (injector as SingletonComponent).sharedPreferencesProvider.get() as SharedPreferences
            application.sharedPreferences = AppPreferences(
                preferences
            )
        }
        // Preferences are assigned before super.onCreate(), so they are already set when the
        // superclass's onCreate runs.
        super.onCreate()
    }
}
