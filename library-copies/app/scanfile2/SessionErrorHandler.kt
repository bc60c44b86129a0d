/*
 * Recovers from a failed read of stored preferences by logging the error, then emitting empty
 * preferences instead of rethrowing it.
 */
package app.scanfile2

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

object SessionErrorHandler {
        suspend fun FlowCollector<Preferences>.invoke(
            ex: Throwable
        ) {
            Log.e(
                "FirebaseSessionsRepo",
                "Error reading stored session data.",
                ex
            )
            // Downstream collectors then see no stored values, as if nothing had been saved.
            emit(emptyPreferences())
        }
    }
