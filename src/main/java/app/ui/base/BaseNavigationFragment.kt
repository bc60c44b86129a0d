/*
 * Base fragment for screens hosted in MainActivity's navigation host. It wraps NavController
 * calls: navigate with slide transitions, go up, pop to a destination, or clear back to the graph
 * start. Exceptions from these calls are printed and the navigation is skipped, so the app does
 * not crash. It shares an activity-scoped MainViewModel across screens. On setup it pads the root
 * for insets, and on each resume it sets how hidden system bars come back.
 */
package app.ui.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.io.callbacks.PaddingInsetsListener
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.main.MainViewModel
import norririx.vn.mobile.presenter.result.ResultFragment
import analytics.Analytics
import eventbus.BaseEvent
import events.EventSubscriber

abstract class BaseNavigationFragment<out VDB: ViewDataBinding>
    constructor(@LayoutRes layoutResID: Int) : app.base.BaseFragment<VDB>(layoutResID), EventSubscriber {

    companion object {
        /**
         * Pops every screen above resultFragment but keeps resultFragment itself, because
         * inclusive is false.
         */
        @JvmStatic
        fun showResultScreen(fragment: ResultFragment) {
            fragment.popBackStackTo(
                R.id.resultFragment,
                false
            )
        }
    }

    /**
     * Lazy, so requireActivity runs only on first read, after attachment.
     */
    val lazyActivity = lazy { requireActivity() }

    /**
     * Scoped to the activity, so all fragments in MainActivity share one instance.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Throws ClassCastException if the host activity is not MainActivity.
     */
    val mainActivity: MainActivity
        get() = lazyActivity.value as MainActivity

    fun requireMainActivity(): MainActivity = mainActivity

    /**
     * JvmOverloads gives Java a one-argument overload. An unreachable destination throws inside
     * navigate; the error is printed and nothing happens.
     */
    @JvmOverloads
    fun navigateTo(
        @IdRes destination: Int,
        arguments: Bundle? = null
    ) {
        val option = transitions().build()
        try {
            NavHostFragment.findNavController(this).navigate(
                destination,
                arguments,
                option
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateUp() {
        try {
            NavHostFragment.findNavController(this).navigateUp()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun popBackStackTo(
        @IdRes destinationId: Int,
        inclusive: Boolean
    ) {
        try {
            // The third argument is saveState, so popped screens keep no saved state. The boolean
            // result is ignored.
            NavHostFragment.findNavController(this).popBackStack(destinationId, inclusive, false)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pops the activity's own fragment manager, not the NavController. The pop is asynchronous.
     */
    override fun onPrepare() {
        mainActivity.supportFragmentManager.popBackStack()
    }

    /**
     * readSelectedType runs before the insets listener is set up.
     */
    override fun initViews() {
        readSelectedType()
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root,
            PaddingInsetsListener(false, 5)
        )
    }

    /**
     * Open and empty; subclasses override it to handle events.
     */
    override fun onEvent(event: BaseEvent) {

    }

    /**
     * The behavior is set again on every resume, so a screen that is returned to applies it once
     * more. A swipe shows the hidden bars for a short time only.
     */
    override fun onResume() {
        super.onResume()
        mainActivity.window?.let {
            val impl = WindowInsetsControllerCompat(it, it.decorView)
            impl.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            impl.hide(2)
        }
    }

    /** Navigates to the destination with the pairs as its arguments. */
    fun navigateWithData(@IdRes destination: Int, vararg data: Pair<String, Any?>) =
        navigateTo(destination, bundleOf(*data))

    /**
     * The same as navigateTo with no arguments, using the default slide transitions.
     */
    fun navigateWithAnim(@IdRes destination: Int) = navigateTo(destination)

    /** Opens the destination (with its arguments) and drops the screens behind it back to the graph's start. */
    fun navigateAndClearNavigation(@IdRes destination: Int, inclusive: Boolean, arguments: Bundle? = null) {
        try {
            val navController = NavHostFragment.findNavController(this)
            // No transitions are set. Example: with stack Start, A, B, navigating to C gives
            // Start, C when inclusive is false, and only C when it is true.
            val options = NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, inclusive).build()
            navController.navigate(destination, arguments, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The same as navigateUp.
     */
    fun handleBackNavigation() = navigateUp()

    /** Navigates with the default transitions as changed by the options block. */
    fun createFlowInFlowOut(@IdRes destination: Int, options: NavOptions.Builder.() -> Unit) {
        // The defaults are set first, so the options block can replace them. Example: a
        // setEnterAnim in the block overrides nav_enter.
        val builder = transitions()
        builder.options()
        try {
            NavHostFragment.findNavController(this).navigate(destination, null, builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the name straight to Analytics.logEvent.
     */
    fun logAllEvent(name: String) = Analytics.logEvent(name)

    /** Reads which type the screen opens on from its arguments. */
    open fun readSelectedType() = Unit

    /** The screens' slide transitions. */
    private fun transitions() = NavOptions.Builder().setEnterAnim(R.anim.nav_enter).setExitAnim(R.anim.nav_exit)
        .setPopEnterAnim(R.anim.nav_pop_enter).setPopExitAnim(R.anim.nav_pop_exit)
}
