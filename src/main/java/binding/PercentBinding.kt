package binding

import android.view.View
import android.widget.FrameLayout

/** Views of PercentView's inflated layout (percent_view): the frame and its two parts. */
class PercentBinding(val root: FrameLayout, val firstPart: View, val secondPart: View, val kind: Int)
