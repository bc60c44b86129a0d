/*
 * appToken is fixed when built, while facebookAppId can be set later.
 */
package adconfig

/** The app's Adjust settings: the app token, and the Facebook app id (none unless set). */
class AdjustParams(@JvmField val appToken: Any?, kind: Int) {
    @JvmField
    var facebookAppId: Any? = null
}
