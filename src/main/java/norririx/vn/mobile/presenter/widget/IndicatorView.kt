/*
 * Each setter stores its value and redraws, and onDraw lays the dots out from the view's height.
 */
package norririx.vn.mobile.presenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of page dots; the active one is drawn wide and in the accent colour. */
class IndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var maxCount = 3
    private var active = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setIndicatorMaxCount(count: Int) {
        maxCount = count
        invalidate()
    }

    fun setIndicatorActive(position: Int) {
        active = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val dot = height.toFloat()
        var x = 0f
        for (i in 0 until maxCount) {
            // For example, with height 10, three dots and active 1, the dots span x 0-10, 20-50
            // and 60-70. An active index outside 0 until maxCount leaves every dot narrow and in
            // the inactive colour.
            val w = if (i == active) dot * 3 else dot
            paint.color = if (i == active) 0xFF1565C0.toInt() else 0xFFBDBDBD.toInt()
            // A corner radius of half the height rounds each end fully.
            canvas.drawRoundRect(x, 0f, x + w, dot, dot / 2, dot / 2, paint)
            x += w + dot
        }
    }
}
