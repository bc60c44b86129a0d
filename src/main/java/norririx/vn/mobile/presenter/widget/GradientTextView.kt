/*
 * Paints the view's text with a diagonal two-colour linear gradient, running from startColor at
 * the top-left corner to endColor at the bottom-right. Both colours are read once at construction
 * from the GradientTextView styleable, with fixed fallbacks. The shader is rebuilt in onLayout
 * only when the bounds change, so it always spans the current width and height.
 */
package norririx.vn.mobile.presenter.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import norririx.vn.mobile.R

/**
 * TextView whose text is drawn with a linear gradient.
 */
class GradientTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    @JvmField
    val startColor: Int

    @JvmField
    val endColor: Int

    init {
        val defaultStartColor = Color.parseColor("#45C7FF")
        val defaultEndColor = Color.parseColor("#9959EB")
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.GradientTextView, 0, 0)
        try {
            // Attribute index 1 feeds startColor and index 0 feeds endColor, so the styleable's
            // attribute order decides which XML attribute sets which end of the gradient.
            startColor = a.getColor(1, defaultStartColor)
            endColor = a.getColor(0, defaultEndColor)
        } finally {
            a.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            paint.shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                intArrayOf(startColor, endColor),
                null,
                Shader.TileMode.CLAMP
            )
        }
    }
}
