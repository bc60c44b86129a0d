/*
 * Neither method carries data; implementors learn only which outcome happened.
 */
package app.base

/** What a screen does when a state it observes has loaded, or has failed. */
interface ResultCallback {
    fun onSuccess()

    fun onFailure()
}
