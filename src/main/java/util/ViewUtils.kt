/*
 * Provides static helpers for Android screens: resource lookups through a shared application
 * context, visibility and click wiring, Glide image loading, byte-size formatting and updates to a
 * screen state held in a MutableStateFlow<ResultHolder>. Many functions are aliases that forward
 * to one base function, so changing the base changes every alias too. State setters always build a
 * new ResultHolder; setData replaces the data, while the status setters carry the current data
 * over and change only the status.
 */
package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.ResultCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import result.ResultHolder
import result.ResultStatus
import utils.collectFlow
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import java.text.DecimalFormat

/** View, resource and formatting helpers shared by the screens. */
object ViewUtils {
    /**
     * Compared with SystemClock.elapsedRealtime differences, so it is in milliseconds; only
     * setOnSafeClick reads it.
     */
    private const val CLICK_INTERVAL_MS = 500L

    /**
     * A getter, so each lookup uses whatever context AppContextHolder holds at that moment.
     */
    private val context: Context get() = AppContextHolder.context

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(id: Int, context: Context): String = context.getString(id)

    @JvmStatic
    fun stringOf(id: Int, context: Context): String = context.getString(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * color and colorOf are plain aliases of getColor.
     */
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
        // Unlike hide, which sets GONE, INVISIBLE keeps the view's layout space.
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        // The action's return value is discarded, so lambdas returning anything fit.
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    /** A click listener that ignores a second tap within half a second. */
    @JvmStatic
    fun setOnSafeClick(view: View, action: (View) -> Unit) {
        // Each call captures its own last in the listener lambda; starting at 0 lets the first tap
        // through whenever elapsedRealtime is at least 500.
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Example: taps at 1000, 1300 and 1600 ms run, are ignored, and run again (600 after
            // 1000); ignored taps leave last unchanged, so the window counts from the last
            // accepted tap.
            if (now - last >= CLICK_INTERVAL_MS) {
                last = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Loads a file path into the view through Glide, showing the placeholder until it is decoded. */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?, placeholder: Drawable?, mode: Int) {
        // The same drawable is shown while loading and if the load fails.
        Glide.with(view).load(path).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Bytes as "512 B", "1.5 KB", "2.25 MB" or "1.1 GB". */
    @JvmStatic
    fun formatFileSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size
        var unit = 0
        // Example: 1536.0 divides once to 1.5 with unit KB; the loop stops at TB, so larger sizes
        // stay in TB, and values below 1024, including negatives, are never divided.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // The pattern drops trailing zeros, so 1.0 prints as "1", and uses the default locale's
        // decimal separator.
        return DecimalFormat("#.##").format(value) + " " + units[unit]
    }

    // State helpers: a screen state is a MutableStateFlow<ResultHolder>.

    @JvmStatic
    fun setData(state: MutableStateFlow<ResultHolder>, data: Any?) {
        // Every update alias below routes here, and the status is always SUCCESS with no message.
        state.value = ResultHolder(data, ResultStatus.SUCCESS)
    }

    @JvmStatic
    fun updateItems(state: MutableStateFlow<ResultHolder>, items: Any?) = setData(state, items)

    @JvmStatic
    fun updateState(state: MutableStateFlow<ResultHolder>, data: Any?) = setData(state, data)

    @JvmStatic
    fun updateValue(state: MutableStateFlow<ResultHolder>, data: Any?) = setData(state, data)

    @JvmStatic
    fun postValue(state: MutableStateFlow<ResultHolder>, data: Any?) = setData(state, data)

    /** Marks the state as loading, keeping its current value. */
    @JvmStatic
    fun setLoading(state: MutableStateFlow<ResultHolder>) {
        // The old data stays so a screen can keep showing it while loading.
        state.value = ResultHolder(state.value.data, ResultStatus.LOADING)
    }

    @JvmStatic
    fun setError(state: MutableStateFlow<ResultHolder>, error: Throwable?) {
        // Only the throwable's message is stored; a null error gives a null message.
        state.value = ResultHolder(state.value.data, ResultStatus.ERROR, error?.message)
    }

    @JvmStatic
    fun setStatusError(state: MutableStateFlow<ResultHolder>, error: Throwable?) = setError(state, error)

    /** Back to the initial status, keeping the value. */
    @JvmStatic
    fun clearStatus(state: MutableStateFlow<ResultHolder>) {
        // INITIAL is one of the statuses handleResult ignores.
        state.value = ResultHolder(state.value.data, ResultStatus.INITIAL)
    }

    @JvmStatic
    fun currentValue(state: MutableStateFlow<ResultHolder>): Any? = state.value.data

    /** Runs the callback for a loaded (onSuccess) or failed (onFailure) state; other states wait. */
    @JvmStatic
    fun handleResult(fragment: Fragment, holder: ResultHolder, callback: ResultCallback) {
        // LOADING and INITIAL reach else, so neither callback runs.
        when (holder.status) {
            ResultStatus.SUCCESS -> callback.onSuccess()
            ResultStatus.ERROR -> callback.onFailure()
            else -> Unit
        }
    }

    /**
     * Checks the given holder once; it does not subscribe to later changes.
     */
    @JvmStatic
    fun observeResult(fragment: Fragment, holder: ResultHolder, callback: ResultCallback) =
        handleResult(fragment, holder, callback)

    /** Collects the flow while the fragment's view is started. */
    @JvmStatic
    fun <T> observeFlowSafely(fragment: Fragment, flow: Flow<T>, collector: suspend (T) -> Unit) =
        fragment.collectFlow(flow, collector)

    /** The flow, with its errors handed to the handler. */
    @JvmStatic
    fun <T> wrapFlow(handler: suspend FlowCollector<T>.(Throwable) -> Unit, flow: Flow<T>): Flow<T> = flow.catch(handler)

}
