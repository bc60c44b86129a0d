package app.base

import K.K_2
import K.W_2
import U.b_2
import U.f_2
import app.io.callbacks.PaddingInsetsListener
import app.ui.base.BaseNavigationFragment
import p0.v_2
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.S_2
import androidx.fragment.app.Z_2

abstract class BaseFragment(
    val layoutId: Int
) : Fragment() {
    val logTag: String = this.javaClass.simpleName

    /**
     * Lazy because requireActivity throws before the fragment is attached. The cast throws if the
     * host is not a BaseActivity.
     */
    val activityLazy = lazy { requireActivity() as BaseActivity }

    lateinit var myInflater: LayoutInflater

    lateinit var viewRoot: View

    lateinit var callback: S_2

    var binding: f_2? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = performCreateView(
        container = container
    )

    open fun onViewReady() = Unit

    open fun onPrepare() = Unit

    abstract fun initViews()

    open fun setTransparentStatusBar() {
        val window = activityLazy.value.window
        if (window != null) {
            // API 30 and above set a light status bar through W_2, and older versions set the
            // legacy flag directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val decorViewCompat = W_2.h(window.decorView)
                decorViewCompat?.a?.z(true)
            } else {
                val decorView = window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            val colour = android.R.color.transparent
            window.statusBarColor = v_2.m(colour)
        }
    }

    fun registerBackCallback() {
        // Works only for BaseNavigationFragment subclasses and throws ClassCastException
        // otherwise. Call it only once the view exists, because viewLifecycleOwner throws before
        // that.
        callback = S_2(this as BaseNavigationFragment)
        requireActivity().g().a(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding never outlives the fragment's view.
        binding = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    fun popBackStack() = with(receiver = activityLazy.value) {
        val manager = v.a()
        manager.v(Z_2(manager, null, -1, 0), false)
    }

    private fun performCreateView(container: ViewGroup?): View {
        // The inflater is created once and reused, and the one passed to onCreateView is ignored.
        if (!::myInflater.isInitialized) {
            myInflater = LayoutInflater.from(requireActivity())
        }
        // attachToRoot is false because the fragment manager attaches the returned view.
        val view = myInflater.inflate(layoutId, container, false)
        binding = b_2.a.b(view, layoutId)
        // The !! throws if b_2 returns no binding for this layout.
        binding!!.B(viewLifecycleOwner)
        viewRoot = binding!!.d
        // initViews runs before the view is returned, so before onViewCreated and onViewReady.
        initViews()
        return viewRoot
    }

    companion object {

        fun applyWindowInsets(
            fragment: BaseFragment,
            view: View
        ) {
            val listener = PaddingInsetsListener(false, 2)
            K_2.u(view, listener)
        }

        const val DEFAULT_FLAG = 0

    }
}
