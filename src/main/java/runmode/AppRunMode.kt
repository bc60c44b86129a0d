/*
 * A process-wide flag that starts false; nothing here changes it.
 */
package runmode

/** Whether the app runs as a test build (it then offers the static test product); false in release. */
object AppRunMode {
    var isTest = false
}
