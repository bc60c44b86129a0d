package adconfig

/** The two ad units of the home screen's native ad. */
class HomeNative(val firstId: String, val secondId: String)
