package app.ui.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import app.io.callbacks.PaddingInsetsListener
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.main.MainViewModel
import norririx.vn.mobile.presenter.result.ResultFragment
import binding.LayoutBinding
import com.facebook.appevents.n_2
import compat.BarsController
import compat.ViewInsets
import events.BusEvent
import events.EventSubscriber
import navigation.NavigationOptions

abstract class BaseNavigationFragment<out VDB: LayoutBinding>
    constructor(@LayoutRes layoutResID: Int) : app.base.BaseFragment<VDB>(layoutResID), EventSubscriber {

    companion object {
        /**
         * Pops back to the result destination and keeps it, since inclusive is false.
         */
        @JvmStatic
        fun showResultScreen(fragment: ResultFragment) {
            fragment.popBackStackTo(
                R.id.resultFragment,
                false
            )
        }
    }

    val lazyActivity = lazy { requireActivity() }

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The first access calls requireActivity, which throws if the fragment is detached. The cast
     * throws for any host other than MainActivity.
     */
    val mainActivity: MainActivity
        get() = lazyActivity.value as MainActivity

    fun navigateTo(
        @IdRes destination: Int,
        arguments: Bundle? = null
    ) {
        // The arguments are passed through exactly as given.
        val option = NavigationOptions(
            false, false, -1, false, false,
            2130772019, 2130772020, 2130772027, 2130772030
        )
        // A failed navigation is printed and swallowed, so the current screen stays.
        try {
            n_2.i(this).navigate(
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
            n_2.i(this).navigateUp()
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
            val navController = n_2.i(this)
            // Listeners are told of a change only when the pop actually removed an entry.
            if (navController.popBackStack(destinationId, inclusive, false)) {
                navController.dispatchDestinationChanged()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPrepare() {
        // FragmentManager.popBackStack is asynchronous, so the pop happens after this returns.
        mainActivity.supportFragmentManager.popBackStack()
    }

    override fun initViews() {
        ViewInsets.setOnApplyListener(
            binding!!.root,
            PaddingInsetsListener(false, 5)
        )
    }

    override fun onEvent(event: BusEvent) {

    }

    /**
     * Runs on every resume, so the bar behaviour comes back after returning to this screen. Does
     * nothing if the activity has no window.
     */
    override fun onResume() {
        super.onResume()
        mainActivity.window?.let {
            val impl = BarsController(it, it.decorView).impl
            impl.applyBarsBehavior()
            impl.hide(2)
        }
    }
}
