package repository

import app.ads.remoteconfig.AdsConfigFetchCoroutine
import app.ads.remoteconfig.FirebaseHolder
import app.datasource.FirebaseConfigDataSource

/** The splash's remote config: fetches it and publishes the parsed ad and app settings. */
class AdsConfigRepository(private val dataSource: FirebaseConfigDataSource) {
    /** The dispatcher the fetch runs on. */
    val dispatcher get() = dataSource.dispatcher

    /** Fetches and parses the remote config; true once the fetch has finished, whether or not it brought values. */
    suspend fun fetchConfig(): Boolean = AdsConfigFetchCoroutine(FirebaseHolder)()
}
