package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import java.text.DecimalFormat

/** View, resource and formatting helpers shared by the screens. */
object ViewUtils {
    private const val CLICK_INTERVAL_MS = 500L

    private val context: Context get() = AppContextHolder.context

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(id: Int, context: Context): String = context.getString(id)

    @JvmStatic
    fun stringOf(id: Int, context: Context): String = context.getString(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun color(id: Int): Int = getColor(id)

    @JvmStatic
    fun colorOf(id: Int): Int = getColor(id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    /** A click listener that ignores a second tap within half a second. */
    @JvmStatic
    fun setOnSafeClick(view: View, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= CLICK_INTERVAL_MS) {
                last = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Loads a file path into the view through Glide, showing the placeholder until it is decoded. */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?, placeholder: Drawable?, mode: Int) {
        Glide.with(view).load(path).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Bytes as "512 B", "1.5 KB", "2.25 MB" or "1.1 GB". */
    @JvmStatic
    fun formatFileSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("#.##").format(value) + " " + units[unit]
    }
}
