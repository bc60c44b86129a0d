/*
 * Hands out the RemoteConfig singleton, fetched anew from getInstance on every read.
 */
package app.ads.remoteconfig

import app.remoteconfig.RemoteConfig

/** Gives the remote-config fetch and its parse the app's RemoteConfig. */
object FirebaseHolder {
    val remoteConfig: RemoteConfig get() = RemoteConfig.getInstance()
}
