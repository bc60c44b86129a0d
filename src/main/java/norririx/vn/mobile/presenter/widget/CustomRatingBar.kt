/*
 * Each call replaces the previous listener; a rating set from code does not report, because
 * fromUser is false then.
 */
package norririx.vn.mobile.presenter.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** A star rating bar that reports each rating the user picks. */
class CustomRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs) {

    fun setRatingChangeListener(listener: (Float) -> Unit) {
        setOnRatingBarChangeListener { _, rating, fromUser -> if (fromUser) listener(rating) }
    }
}
