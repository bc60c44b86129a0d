/*
 * Builds one dependency for the singleton component on each call to get, picked by the id given at
 * construction, and reaches the application and the other providers through the component.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Preconditions
import app.datasource.FirebaseConfigDataSource
import dagger.internal.Provider
import app.remoteconfig.RemoteConfig
import kotlinx.coroutines.Dispatchers
import repository.AdsConfigRepository

class ProviderFactory(val component: SingletonComponent, val id: Int) : Provider<Any> {

    // The id selects which dependency this provider builds.
    override fun get(): Any {
        // Id 0 builds SharedPreferences, id 1 builds AdsConfigRepository and id 2 builds
        // RemoteConfig. Any other id throws AssertionError.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw AssertionError(id)
                }
                val remoteConfig = RemoteConfig.getInstance()
                // checkNotNullFromProvides throws NullPointerException when the value is null.
                Preconditions.checkNotNullFromProvides(remoteConfig)
                return remoteConfig
            }
            // RemoteConfig comes through the component's provider, and the data source pairs it
            // with Dispatchers.IO for its work.
            val remoteConfig = component.remoteConfigProvider.get() as RemoteConfig
            val dispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(dispatcher)
            val dataSource = FirebaseConfigDataSource(remoteConfig, dispatcher)
            // A new repository is built on each call to get; nothing here caches it.
            return AdsConfigRepository(dataSource)
        }
        val context: Context = component.app
        Preconditions.checkNotNullFromProvides(context)
        // The default preferences file of the app.
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences", 0)
        Preconditions.checkNotNullFromProvides(sharedPreferences)
        return sharedPreferences
    }
}
