/*
 * A compile-time constant in kilobytes, so files under 10 KB fall below the bar.
 */
package config

/** Photo-scan quality bar: smaller images are taken for thumbnails or icons and skipped. */
object QualityConfig {
    const val minFileSizeKb = 10
}
