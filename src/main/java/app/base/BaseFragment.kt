package app.base

import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.io.callbacks.PaddingInsetsListener
import util.ViewUtils
import android.content.Context
import android.os.Build
import adconfig.AdFeatureFlags
import app.ads3.InterstitialAds
import eventbus.BaseEvent
import norririx.vn.mobile.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<out VDB : ViewDataBinding>(
    val layoutId: Int
) : Fragment() {
    val logTag: String = this.javaClass.simpleName

    val TAG: String get() = logTag

    /** The app's name, for texts that mention it. */
    val label: String get() = getString(R.string.app_name)

    /** The binding under the name some screens use. */
    val dataBinding: VDB get() = binding

    /**
     * Lazy because requireActivity throws before the fragment is attached. The cast throws if the
     * host is not a BaseActivity.
     */
    val activityLazy = lazy { requireActivity() as BaseActivity<*> }

    lateinit var myInflater: LayoutInflater

    lateinit var viewRoot: View

    lateinit var callback: OnBackPressedCallback

    var _binding: @UnsafeVariance VDB? = null

    val binding: VDB get() = _binding!!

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

    /** Back pressed while registerBackCallback's callback is on: runs onPrepare. */
    open fun onBackPressed() = onPrepare()

    /** Runs after the view is ready: collect view-model flows here. */
    open fun observeViewModel() = Unit

    open fun observeData() = Unit

    /** Runs last when the view is created, once flows are being collected. */
    open fun onContentReady() = Unit

    open fun onEvent(event: BaseEvent) = Unit

    fun safeContext(): Context = requireContext()

    /** The host activity's factory, so the app's view models get their dependencies here too. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** Shows the app's interstitial if one is ready, then runs the action (also when none shows). */
    fun showInterstitialAd(action: () -> Unit) =
        InterstitialAds.show(requireActivity(), AdFeatureFlags.AdSettings.interstitial, action)

    abstract fun initViews()

    open fun setTransparentStatusBar() {
        val window = activityLazy.value.window
        if (window != null) {
            // API 30 and above set a light status bar through WindowCompat, and older versions set the
            // legacy flag directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = true
            } else {
                val decorView = window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.statusBarColor = ViewUtils.getColor(android.R.color.transparent)
        }
    }

    fun registerBackCallback() {
        // Back runs onBackPressed. Call it only once the view exists, because viewLifecycleOwner
        // throws before that.
        callback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = onBackPressed() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding never outlives the fragment's view.
        _binding = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        observeViewModel()
        observeData()
        onContentReady()
    }

    fun popBackStack() = with(receiver = activityLazy.value) {
        supportFragmentManager.popBackStack()
    }

    private fun performCreateView(container: ViewGroup?): View {
        // The inflater is created once and reused, and the one passed to onCreateView is ignored.
        if (!::myInflater.isInitialized) {
            myInflater = LayoutInflater.from(requireActivity())
        }
        // attachToRoot is false because the fragment manager attaches the returned view.
        val view = myInflater.inflate(layoutId, container, false)
        @Suppress("UNCHECKED_CAST")
        _binding = DataBindingUtil.sMapper.getDataBinder(view, layoutId) as VDB?
        // binding throws if the mapper returns no binding for this layout.
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewRoot = binding.root
        // initViews runs before the view is returned, so before onViewCreated and onViewReady.
        initViews()
        return viewRoot
    }

    companion object {

        fun applyWindowInsets(
            fragment: BaseFragment<*>,
            view: View
        ) {
            val listener = PaddingInsetsListener(false, 2)
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        }

        const val DEFAULT_FLAG = 0

    }
}
