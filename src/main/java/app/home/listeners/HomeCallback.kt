/*
 * A one-argument callback for HomeFragment whose action code picks the behaviour. Code 0 takes a
 * nullable Boolean splash-closed flag and may show the in-app update prompt. Every other code
 * expects a View and navigates to the platform dialog. It always returns Unit.
 */
package app.home.listeners

import android.util.Log
import android.view.View
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.home.HomeFragment
import app.ui.base.BaseNavigationFragment
import kotlin.jvm.internal.Lambda
import main.MainActivityAction
import app.folder.ui.InAppUpdatePrompt

class HomeCallback(@JvmField val fragment: HomeFragment, @JvmField val action: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any {
        when (action) {
            0 -> {
                val closed = o as Boolean?
                val tag = fragment.logTag
                Log.d(tag, "isCloseSplash $closed")
                // A null flag throws here.
                if (closed!!) {
                    val activity = fragment.mainActivity
                    // The flag is set before the prompt is shown, so later true values do nothing
                    // while it stays set.
                    if (!activity.shouldRecheckUpdate) {
                        activity.shouldRecheckUpdate = true
                        InAppUpdatePrompt.getInstance(activity)
                            .show(activity, MainActivityAction(activity, 0))
                    }
                }
            }

            else -> {
                // Any argument that is not a View throws ClassCastException.
                o as View
                fragment.navigateTo(R.id.dialogFragmentPlatform
                )
            }
        }
        return Unit
    }
}
