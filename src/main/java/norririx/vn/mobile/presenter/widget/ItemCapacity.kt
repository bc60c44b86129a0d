/*
 * Builds a capacity row by inflating a layout into this LinearLayout and collecting its icon,
 * three text views and a marker view into an ItemBinding. It then applies styled attributes to
 * them: an icon tint, the label, total-size and total-files texts, and the marker's visibility. If
 * any of those views is absent, construction stops with a NullPointerException that names the
 * resource. After construction, setTotalSize and setTotalFiles overwrite the two count texts by
 * casting fixed binding slots, so those slot positions must stay as assigned here.
 */
package norririx.vn.mobile.presenter.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.ItemBinding
import norririx.vn.mobile.R
import androidx.core.content.ContextCompat

class ItemCapacity(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    val binding: ItemBinding

    init {
        // The view is inflated without attaching and then added with addView, so it joins this
        // layout exactly once.
        val view = LayoutInflater.from(context).inflate(2131558483, this, false)
        addView(view)
        val icon = view.findViewById<View>(2131362312) as AppCompatImageView?
            ?: throw missingView(view, 2131362312)
        val layout = view as ConstraintLayout
        val totalSizeText = view.findViewById<View>(2131363066) as AppCompatTextView?
            ?: throw missingView(view, 2131363066)
        val labelText = view.findViewById<View>(2131363077) as AppCompatTextView?
            ?: throw missingView(view, 2131363077)
        val totalFilesText = view.findViewById<View>(2131363078) as AppCompatTextView?
            ?: throw missingView(view, 2131363078)
        val marker = view.findViewById<View>(2131363114)
            ?: throw missingView(view, 2131363114)
        val itemBinding = ItemBinding()
        itemBinding.root = layout
        itemBinding.first = icon
        // The root ConstraintLayout fills both the root slot and the second slot of the binding.
        itemBinding.second = layout
        itemBinding.third = totalSizeText
        itemBinding.fourth = labelText
        itemBinding.fifth = totalFilesText
        itemBinding.sixth = marker
        binding = itemBinding

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ItemCapacity, 0, 0)
        try {
            // Attribute indices map as follows: 0 is the tint colour resource (with a fixed
            // default), 1 is the marker flag, 2 is the size, 3 is the label and 4 is the file
            // count. The tint uses SRC_IN, so the icon keeps its shape but takes only that colour.
            // An absent string attribute gives null, which leaves the text empty. A false flag
            // makes the marker INVISIBLE, so it still keeps its space.
            val imageResId = typedArray.getResourceId(0, 2131099745)
            (binding.first as AppCompatImageView).setColorFilter(
                ContextCompat.getColor(context, imageResId),
                PorterDuff.Mode.SRC_IN
            )
            (binding.fourth as AppCompatTextView).text =
                typedArray.getString(3)
            (binding.third as AppCompatTextView).text =
                typedArray.getString(2) // Total size
            (binding.fifth as AppCompatTextView).text =
                typedArray.getString(4) // Total files
            (binding.sixth as View).visibility =
                if (typedArray.getBoolean(1, false)) VISIBLE else INVISIBLE
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only replaces the text; the caller supplies the already formatted value.
     */
    fun setTotalFiles(totalFiles: String) {
        (binding.fifth as AppCompatTextView).text = totalFiles
    }

    fun setTotalSize(totalSize: String) {
        (binding.third as AppCompatTextView).text = totalSize
    }

    /**
     * Builds the exception without throwing it; callers throw it themselves. getResourceName turns
     * the numeric id into a readable resource name for the message.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
