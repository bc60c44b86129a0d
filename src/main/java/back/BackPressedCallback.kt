/*
 * Created enabled (true), so while registered it takes every Back press from the dispatcher and
 * passes it to the fragment.
 */
package back

import androidx.activity.OnBackPressedCallback
import app.scanning.ScanningBaseFragment

/** Back on the scan screen: runs the screen's back action. */
class BackPressedCallback(private val fragment: ScanningBaseFragment, kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.onBackPressed()
}
