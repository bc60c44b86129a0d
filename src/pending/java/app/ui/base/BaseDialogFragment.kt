package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import app.io.callbacks.PaddingInsetsListener
import binding.BindingUtils
import binding.LayoutBinding
import compat.ViewInsets
import extensions.WindowExtensions

abstract class BaseDialogFragment<out VDB: LayoutBinding>
    constructor(@LayoutRes layoutId: Int) : app.base.BaseDialogFragment<VDB>(layoutId) {

    var binding: LayoutBinding? = null
    var window: Window? = null
    val lazyActivity = lazy { requireActivity() }

    /**
     * The binding follows the view lifecycle, not the fragment's, so it stops being tied to a
     * destroyed view.
     */
    final override fun attachLayout(inflater: LayoutInflater, container: ViewGroup?) : View {
        val view = myInflater.inflate(layoutId, container, false)
        binding = BindingUtils.mapper.b(view, layoutId)
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    /**
     * Throws if attachLayout has not set binding yet.
     */
    override fun onDialogReady() {
        ViewInsets.setOnApplyListener(
            binding!!.root,
            PaddingInsetsListener(false, 4)
        )

        window?.let {
            WindowExtensions.handleStatusBar(it)
        }

        window?.let {
            WindowExtensions.handleNavigationBar(it)
        }
    }

    /**
     * window stays null until the dialog exists; before then onDialogReady skips both bar calls.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        window = dialog.window
        return dialog
    }

}
