/*
 * Bundles the scan fragment with a kind code, so the permission check can later run the chosen
 * answer as a plain function.
 */
package permission

import app.scanning.ScanningBaseFragment

/** The scan screen's answers to its permission check: 0 starts the scan, 1 leaves the screen. */
class PermissionFragmentAction(private val fragment: ScanningBaseFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 navigates up, not just 1.
        when (kind) {
            0 -> {
                fragment.logScanClick()
                fragment.onPermissionsGranted()
            }
            else -> fragment.navigateUp()
        }
    }
}
