/*
 * Inflates a layout with two part views into this FrameLayout and wraps the root and both parts in
 * a PercentBinding. It also sets percent to 2f at construction. If either part view is missing,
 * construction stops with a NullPointerException that names the resource. Nothing in this class
 * reads percent afterwards or redraws from it.
 */
package norririx.vn.mobile.presenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import binding.PercentBinding

class PercentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    val binding: PercentBinding

    @JvmField
    var percent: Float

    init {
        val view = LayoutInflater.from(context).inflate(2131558734, this, false)
        addView(view)
        val firstPart = view.findViewById<View>(2131363107)
            ?: throw missingView(view, 2131363107)
        val secondPart = view.findViewById<View>(2131363108)
            ?: throw missingView(view, 2131363108)
        binding = PercentBinding(view as FrameLayout, firstPart, secondPart, 23)
        percent = 2f
    }

    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        const val defaultState = 0
    }
}
