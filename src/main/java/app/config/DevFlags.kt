/*
 * A mutable global that is false until set; JvmField exposes it to Java as a plain static field.
 */
package app.config

/** Dev-variant switch (from the ad config): allows test ad ids and the fake purchase sheet. */
object DevFlags {
    @JvmField
    var devMode = false
}
