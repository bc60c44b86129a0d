/*
 * Holds no value until one is set; an observer added afterwards receives the latest value.
 */
package events

import androidx.lifecycle.MutableLiveData

/** App-wide events: liveData turns true once the full-screen ad shown on arriving home has closed. */
object AppEvents {
    val liveData = MutableLiveData<Boolean>()
}
