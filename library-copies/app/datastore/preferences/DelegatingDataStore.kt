/*
 * Reads pass straight to a wrapped preferences DataStore; each update runs the caller's transform,
 * which must return MutablePreferences, and freezes the result before the delegate gets it, so
 * later set calls fail.
 */
package app.datastore.preferences

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

internal class DelegatingDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData { current ->
            val preferences = transform(current) as MutablePreferences
            preferences.frozen.set(true)
            preferences
        }
    }
}
