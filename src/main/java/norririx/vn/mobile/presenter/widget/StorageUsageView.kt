/*
 * Draws a horizontal stacked bar in which each value in usageData is a fraction of the view width.
 * Segments are laid out left to right, and each is filled with the paint at the same index in
 * barPaints. setUsageData replaces the fractions and invalidates the view, whereas setBarPaints
 * only swaps the list and waits for the next draw. barRect and path are reused on every draw
 * instead of being allocated.
 */
package norririx.vn.mobile.presenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class StorageUsageView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {
    @JvmField
    var barPaints: List<Paint> = listOf(
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2F54EB.toInt() },
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF5222D.toInt() },
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF00B42A.toInt() },
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE5E6EB.toInt() }
    )

    @JvmField
    var usageData: List<Float> = listOf()

    @JvmField
    val barRect = RectF()

    @JvmField
    val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Get the width and height of the view
        val width = width.toFloat()
        val height = height.toFloat()

        var startX = 0f
        // For example, with a width of 400 and data of 0.5, 0.25 and 0.25, the segments span
        // 0–200, 200–300 and 300–400. The fractions are not normalised, so a sum above 1 runs past
        // the right edge. barPaints needs at least as many entries as usageData, or the indexing
        // throws.
        for (index in usageData.indices) {
            // Get the width of the current segment
            val itemWidth = usageData[index] * width

            val isFirst = index == 0
            val isLast = index == usageData.size - 1

            // Set the bounds for the rectangle
            barRect.set(startX, 0f, startX + itemWidth, height)
            // With a single segment, the first-segment branch wins and the last-segment branch
            // never runs. Because all radii are 0, each branch fills the same plain rectangle.
            if (isFirst) {
                canvas.drawRoundRect(barRect, 0f, 0f, barPaints[index])
                canvas.drawRect(barRect.right - 0f, 0f, barRect.right, barRect.bottom, barPaints[index])
            } else if (isLast) {
                path.reset()
                // The path is reset first so that shapes from earlier segments or draws do not
                // accumulate.
                path.addRoundRect(
                   barRect,
                   floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f),
                   Path.Direction.CW
               )
                canvas.drawPath(path, barPaints[index])
            } else {
                canvas.drawRect(barRect, barPaints[index])
            }

            // Advances by the width just drawn, so each segment starts exactly where the previous
            // one ended.
            startX += itemWidth
        }
    }

    fun setBarPaints(list: List<Paint>) {
        barPaints = list
    }

    /**
     * Unlike setBarPaints, this calls invalidate, so new data is drawn on the next frame.
     */
    fun setUsageData(segments: List<Float>) {
        usageData = segments
        invalidate()
    }
}
