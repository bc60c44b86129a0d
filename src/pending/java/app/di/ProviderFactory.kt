package app.di

import android.content.Context
import android.content.SharedPreferences
import app.checks.NullChecks
import app.coroutines.CoroutineDispatchers
import app.datasource.FirebaseConfigDataSource
import app.inject.InstanceProvider
import app.remoteconfig.RemoteConfig
import app.repository.RemoteConfigRepository

class ProviderFactory(val component: SingletonComponent, val id: Int) : InstanceProvider {

    // The id selects which dependency this provider builds.
    override fun get(): Any {
        // Id 0 builds SharedPreferences, id 1 builds RemoteConfigRepository and id 2 builds
        // RemoteConfig. Any other id throws AssertionError.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw AssertionError(id)
                }
                val remoteConfig = RemoteConfig.getInstance()
                NullChecks.checkProvided(remoteConfig)
                return remoteConfig
            }
            // The repository uses the component's RemoteConfig provider rather than a new
            // instance.
            val remoteConfig = component.remoteConfigProvider.get() as RemoteConfig
            val dispatcher = CoroutineDispatchers.background
            NullChecks.checkProvided(dispatcher)
            val dataSource = FirebaseConfigDataSource(remoteConfig, dispatcher)
            return RemoteConfigRepository(dataSource)
        }
        val context: Context = component.appContextModule.applicationContext
        NullChecks.checkProvided(context)
        // The default preferences file of the app.
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences", 0)
        NullChecks.checkProvided(sharedPreferences)
        return sharedPreferences
    }
}
