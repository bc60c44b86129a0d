/*
 * Pairs a Mutex with a subscriber slot that starts out null.
 */
package app.session

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

private data class Dependency(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
)
