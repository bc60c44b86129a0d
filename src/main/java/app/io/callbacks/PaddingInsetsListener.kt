package app.io.callbacks

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import android.view.View

class PaddingInsetsListener(@JvmField val systemOnly: Boolean, @JvmField val mode: Int = 0) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pads the view by the insets of type mask 7, or of 135 when not limited to it.
        val bars = insets.getInsets(if (systemOnly) 7 else 135)
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unchanged after padding is applied.
        return insets
    }
}
