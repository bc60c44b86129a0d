/*
 * Lazily builds one DelegatingDataStore per delegate from its corruption handler, the migrations
 * for the application context and its scope, and returns that same instance on every later read.
 */
package app.datastore

import android.content.Context
import app.datastore.preferences.DelegatingDataStore
import datafunc.FunctionDataSource
import e8.E_2
import g6.m0_2

/**
 * A property delegate for Preference DataStore instances; the store is created once, lazily.
 */
internal class PreferencesDelegate(
  val storeName: String,
  val corruptionHandler: FunctionDataSource?,
  val produceMigrations: (Context) -> List<*>,
  val scope: E_2
) {
  val lock = Any()
  @Volatile var cachedStore: DelegatingDataStore? = null

  fun getValue(thisRef: Context, property: b8.g_2<*>): DelegatingDataStore {
    // The volatile read skips the lock once a store exists; the second check under the lock keeps
    // two racing first readers from both building one.
    return cachedStore ?: synchronized(lock) {
      cachedStore ?: m0_2.K(
          corruptionHandler,
          produceMigrations(thisRef.applicationContext),
          scope,
          DispatchTask(0, (thisRef.applicationContext),
              (this)))
          .also { cachedStore = it }
    }
  }
}
