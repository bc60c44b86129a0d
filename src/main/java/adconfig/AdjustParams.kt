package adconfig

/** The app's Adjust settings: b is the app token, f the Facebook app id (none unless set). */
class AdjustParams(@JvmField val b: Any?, kind: Int) {
    @JvmField
    var f: Any? = null
}
