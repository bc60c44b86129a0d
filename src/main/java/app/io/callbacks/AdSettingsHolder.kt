/*
 * A mutable pair of fields that starts disabled, with no payload until a caller sets them.
 */
package app.io.callbacks

/**
 * AppsFlyer settings of the app: whether AppsFlyer starts, and its dev key (payload). The app
 * builds it off, with no key.
 */
class AdSettingsHolder(kind: Int) {
    var enabled = false
    var payload: Any? = null
}
