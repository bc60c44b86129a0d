/*
 * Uninstall screen for this app: one label opens the system uninstall prompt for the app's own
 * package, another closes the screen, and four checkboxes swap the icon at the end of their text
 * each time they change.
 */
package norririx.vn.mobile.presenter.shortcut

import android.content.Intent
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import norririx.vn.mobile.R
import app.language.InjectedActivityBase
import app.binding.ItemCheckboxBinding
import utils.isRtl
import utils.safeClick
import app.io.callbacks.PaddingInsetsListener

class UninstallActivity : InjectedActivityBase<ItemCheckboxBinding>(R.layout.uninstall_layout, 6) {

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * the returned result is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Checked boxes get ic_check_svg and unchecked ones bg_checkbox_tt; the icon goes on the left
     * in RTL and on the right in LTR, so it always sits at the end of the text.
     */
    private fun updateCheckBoxIcon(checkBox: CheckBox) {
        val rtlIcon = ContextCompat.getDrawable(this, R.drawable.ic_check_svg)
        val ltrIcon = ContextCompat.getDrawable(this, R.drawable.bg_checkbox_tt)
        val iconToAdd = if (checkBox.isChecked) rtlIcon else ltrIcon
        if (isRtl(this)) {
            checkBox.setCompoundDrawablesWithIntrinsicBounds(iconToAdd, null, null, null)
        } else {
            checkBox.setCompoundDrawablesWithIntrinsicBounds(null, null, iconToAdd, null)
        }
    }

    override fun initViews() {
        super.initViews()
        with(binding!!) {

            ViewCompat.setOnApplyWindowInsetsListener(label2, PaddingInsetsListener(false, 3))
            label3.safeClick {
                // ACTION_DELETE with a package: URI built from this app's own name asks the system
                // to uninstall it, and the user confirms in the system prompt.
                resultLauncher.launch(
                    Intent(Intent.ACTION_DELETE, "package:$packageName".toUri())
                )
            }
            // Each checkbox refreshes only its own icon, and only after its checked state has
            // changed.
            checkbox1.setOnCheckedChangeListener { _, isChecked ->
                updateCheckBoxIcon(checkbox1)
            }
            checkbox2.setOnCheckedChangeListener { _, isChecked ->
                updateCheckBoxIcon(checkbox2)
            }
            checkbox3.setOnCheckedChangeListener { _, isChecked ->
                updateCheckBoxIcon(checkbox3)
            }
            checkbox4.setOnCheckedChangeListener { _, isChecked ->
                updateCheckBoxIcon(checkbox4)
            }
            label1.safeClick {
                finish()
            }
        }
    }
}
