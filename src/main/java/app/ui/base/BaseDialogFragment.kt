/*
 * Base dialog fragment that inflates its layout into a data binding tied to the view's lifecycle.
 * It also keeps the dialog's window for system-bar handling. onCreateDialog stores the window and
 * createView sets the binding. onDialogReady needs the binding and uses the window only when
 * present.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.io.callbacks.PaddingInsetsListener
import extensions.WindowExtensions

abstract class BaseDialogFragment<out VDB: ViewDataBinding>
    constructor(@LayoutRes layoutId: Int) : app.base.BaseDialogFragment(layoutId) {

    /**
     * Null until createView runs.
     */
    var binding: @UnsafeVariance VDB? = null
    /**
     * Set from the dialog in onCreateDialog; null before that.
     */
    var window: Window? = null
    /**
     * Lazy, so requireActivity runs only on first read, which must happen after attachment.
     */
    val lazyActivity = lazy { requireActivity() }

    final override fun createView(inflater: LayoutInflater, container: ViewGroup?) : View {
        // Uses myInflater rather than the passed inflater, and does not attach to the container.
        val view = myInflater.inflate(layoutId, container, false)
        // The cast is unchecked; if no binding comes back, binding is null and the !! on the next
        // line throws.
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.sMapper.getDataBinder(view, layoutId) as VDB?
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    /**
     * Throws if createView has not set binding yet.
     */
    override fun onDialogReady() {
        ViewCompat.setOnApplyWindowInsetsListener(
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
     * Final, so subclasses cannot skip storing the window.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        window = dialog.window
        return dialog
    }

}
