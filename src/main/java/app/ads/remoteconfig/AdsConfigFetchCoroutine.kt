package app.ads.remoteconfig

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts the remote config fetch and suspends until its completion listener has run.
 */
class AdsConfigFetchCoroutine(val holder: FirebaseHolder) {
    /**
     * The listener resumes with true even when the fetch fails, so the result only signals that
     * the fetch finished.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = suspendCancellableCoroutine<Boolean> {
        (holder.remoteConfig.fetch() as Task<Any?>).addOnCompleteListener(
            AdsConfigFetchListener(
                0,
                holder,
                it
            )
        )
    }
}
