/*
 * An immutable pair of flags, where isActive and isFullScreenEnabled both return the same enabled
 * value.
 */
package adconfig

/** The full-screen native ad page of onboarding: whether it is shown, and whether the indicator counts it. */
class FullScreenNative(private val enabled: Boolean, private val indicator: Boolean) {
    fun isActive() = enabled

    fun isFullScreenEnabled() = enabled

    fun isIndicatorEnabled() = indicator
}
