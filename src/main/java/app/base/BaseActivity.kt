/*
 * Base activity that inflates layoutId through data binding and enforces a fixed creation order.
 * The final onCreate hands off to performCreate, which asks for portrait, runs the framework
 * onCreate, then sets the content view and binds it, and only after that calls initViews and
 * onReady. The binding lives until onDestroy clears it, and the companion's launch starts another
 * activity with optional extras.
 */
package app.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.InflateException
import android.view.ViewGroup
import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<out VDB : ViewDataBinding>(
    val layoutId: Int
) : AppCompatActivity() {
    init {
        // Registering in the constructor meets the result API's rule that launchers be registered
        // before the activity starts.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
    }

    val tag: String = javaClass.simpleName

    var _binding: @UnsafeVariance VDB? = null

    /**
     * Throws while _binding is null: before inflateBinding succeeds, after onDestroy, or when
     * creation failed.
     */
    val binding: VDB get() = _binding!!

    fun performCreate(savedInstanceState: Bundle?) {
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e(tag, ex.message.toString())
        }
        super.onCreate(savedInstanceState)
        // Failures in inflation, initViews or onReady are only logged, so the activity stays open
        // and later binding reads throw.
        try {
            inflateBinding()
            initViews()
            onReady()
        } catch (ex: InflateException) {
            ex.printStackTrace()
            Log.d(tag, ex.message.toString())
        } catch (ex: Resources.NotFoundException) {
            ex.printStackTrace()
            Log.d(tag, ex.message.toString())
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.d(tag, ex.message.toString())
        }
    }

    fun inflateBinding() {
        setContentView(layoutId)
        val decorView = window.decorView
        val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)
        // Start index 0 binds the children that setContentView just placed in the content frame;
        // the non-null assertion throws when the layout has no binding, and performCreate catches
        // that.
        _binding = DataBindingUtil.bindToAddedViews<VDB>(
            rootView,
            0,
            layoutId
        ).also { it!!.setLifecycleOwner(this) }
    }

    abstract fun initViews()

    open fun onReady() = Unit

    public override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    final override fun onCreate(savedInstanceState: Bundle?) = performCreate(
        savedInstanceState = savedInstanceState
    )

    companion object {
        fun launch(
            parent: Activity,
            clazz: Class<*>,
            arguments: Bundle?,
        ): Unit = with(Intent(parent, clazz)) {
            arguments?.let { putExtras(it) }
            EmptyIntentCallback(this)
            parent.startActivity(this)
        }

        const val DEFAULT_FLAG = 0
    }
}
