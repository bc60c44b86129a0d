package app.datasource

import app.remoteconfig.RemoteConfig
import kotlinx.coroutines.CoroutineDispatcher

/** Where the remote config comes from: the app's RemoteConfig, read on the given dispatcher. */
class FirebaseConfigDataSource(val remoteConfig: RemoteConfig, val dispatcher: CoroutineDispatcher)
