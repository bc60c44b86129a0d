/*
 * Immutable holder of one session id; only this module can construct it.
 */
package app.session

data class SessionDetails internal constructor(val sessionId: String)
