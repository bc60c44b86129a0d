/*
 * Wrappers over ViewUtils and platform calls, where many names are aliases ending in one
 * implementation, so behavior changes in that one place. collectFlow ties collection to a
 * lifecycle, and the ResultHolder helpers read and publish state flows.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.ResultHolder
import util.ViewUtils

// The app's extension functions: clicks, visibility, resources, flows.

/** A click listener that ignores a second tap within half a second. */
fun View.setPreventDoubleClick(action: (View) -> Unit) = ViewUtils.setOnSafeClick(this, action)

/**
 * safeClick, setOnSafeClickListener and clickWithDebounce all end in setPreventDoubleClick, so
 * they share its debounce.
 */
fun View.safeClick(action: (View) -> Unit) = setPreventDoubleClick(action)

fun View.setOnSafeClickListener(action: (View) -> Unit) = setPreventDoubleClick(action)

fun View.clickWithDebounce(action: (View) -> Unit) = setPreventDoubleClick(action)

/**
 * A plain click with no debounce; setOnClick is the same call.
 */
fun View.click(action: (View) -> Unit) = ViewUtils.setOnClick(this, action)

fun View.setOnClick(action: (View) -> Unit) = click(action)

fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

fun View.invisible() = ViewUtils.invisible(this)

fun View.show() = visible()

fun View.hide() = gone()

/**
 * No placeholder is passed (null, 0); load is the same call.
 */
fun ImageView.loadImage(path: String?) = ViewUtils.loadImage(this, path, null, 0)

fun ImageView.load(path: String?) = loadImage(path)

/** Shows the row's trailing arrow (mirrored for right-to-left languages). */
fun ImageView.setupArrow() {
    visible()
    // Only RTL sets the mirror; an LTR call leaves scaleX untouched.
    if (isRtl(context)) scaleX = -1f
}

/** Shows the row's subtitle line. */
fun TextView.setupSubtitle() = visible()

fun Fragment.showToast(message: String) = ViewUtils.showToast(this, message)

fun Context.dimension(id: Int): Float = resources.getDimension(id)

/**
 * getStringById and stringOf do the same lookup; all three take the context last.
 */
fun getStringRes(id: Int, context: Context): String = context.getString(id)

fun getStringById(id: Int, context: Context): String = context.getString(id)

fun stringOf(id: Int, context: Context): String = context.getString(id)

/** The string resource with the arguments filled in, from the app context. */
fun formatString(id: Int, vararg args: Any?): String = ViewUtils.getString(id).format(*args)

fun formatSize(size: Double): String = ViewUtils.formatFileSize(size)

fun getColor(id: Int): Int = ViewUtils.getColor(id)

fun getDrawable(id: Int) = ViewUtils.getDrawable(id)

/**
 * Direction comes from Locale.getDefault(), so a context carrying another locale does not change
 * the answer.
 */
fun isRtl(context: Context): Boolean =
    TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

/** Collects the flow while the owner (a fragment's view, or an activity) is at least started. */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, collector: suspend (T) -> Unit) {
    // A fragment collects on its view lifecycle, so collection ends when the view is destroyed
    // even if the fragment lives on. Calling this before the fragment has a view throws.
    val owner = if (this is Fragment) viewLifecycleOwner else this
    owner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection on stop and starts a fresh collect on each start,
        // so a cold flow restarts from its beginning every time.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collector(it) }
        }
    }
}

/** The value a state holds, or null. */
fun MutableStateFlow<ResultHolder>.currentValue(): Any? = ViewUtils.currentValue(this)

/** Publishes a new value as a successful state. */
fun MutableStateFlow<ResultHolder>.updateValue(data: Any?) = ViewUtils.setData(this, data)

/**
 * pushValue and emitList both end in updateValue, so each publishes a successful state.
 */
fun MutableStateFlow<ResultHolder>.pushValue(data: Any?) = updateValue(data)

fun emitList(state: MutableStateFlow<ResultHolder>, items: List<Any?>) = state.updateValue(items)

/** Whether the Play Store app is on the device (the rating dialog's button look). */
fun isInstalled(context: Context): Boolean = try {
    // Flag 0 asks for no extra details; only whether the lookup throws matters.
    context.packageManager.getPackageInfo("com.android.vending", 0)
    true
} catch (e: android.content.pm.PackageManager.NameNotFoundException) {
    false
}
