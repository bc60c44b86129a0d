/*
 * Sets up the application's dependency graph through a component manager and, on the first
 * onCreate, gives the app its preferences wrapper before the parent's startup runs.
 */
package app.di

import android.content.SharedPreferences
import app.application.CoreApplication
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManager
import preferences.AppPreferences
import norririx.vn.mobile.FileRecoveryApplication

abstract class BaseApplication() : CoreApplication(), GeneratedComponentManager<Any> {
    /**
     * Guards onCreate so the preferences wrapper is built only once.
     */
    var injected = false
    val componentHolder: ApplicationComponentManager = ApplicationComponentManager(
            ComponentSupplier {
                // The supplier passes this application to the component.
                SingletonComponent(this)
            }
        )
    override fun generatedComponent(): Any {
        return componentHolder.generatedComponent()
    }

    /** The app's dependency graph, built on first use. */
    val singletonComponent: SingletonComponent get() = generatedComponent() as SingletonComponent

    override fun onCreate() {
        if (!injected) {
            injected = true
            // The concrete application must be FileRecoveryApplication, or this cast throws
            // ClassCastException.
            val application = this as FileRecoveryApplication
            val preferences = singletonComponent.sharedPreferencesProvider.get() as SharedPreferences
            application.sharedPreferences = AppPreferences(
                preferences
            )
        }
        // Runs after injection, so the preferences are in place when the parent's onCreate starts.
        super.onCreate()
    }
}
