/*
 * Base dialog fragment that builds a borderless dialog window from the subclass's DialogConfig and
 * shows layoutId inside it. onCreateDialog shapes the window. onCreateView then inflates the
 * layout through createView and keeps it as viewRoot. onViewCreated animates that view by
 * placement, makes the content view dismiss the dialog on click and calls onDialogReady.
 * Subclasses supply the layout, the config and the content view id, and show adds the fragment
 * with a commit that tolerates state loss.
 */
package app.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.config.DialogConfig
import app.dialog.Placement
import norririx.vn.mobile.R

abstract class BaseDialogFragment(val layoutId: Int) : DialogFragment() {

    lateinit var myInflater: LayoutInflater

    lateinit var viewRoot: View

    final override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    /**
     * The RelativeLayout fills the window as the dialog's content. The background becomes
     * transparent, the size stretches per matchWidth and matchHeight, and BOTTOM placement pins
     * the window to the bottom edge.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = with(
        this
    ) {
        val layout = RelativeLayout(requireContext())
        layout.layoutParams = ViewGroup.LayoutParams(
            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ ViewGroup.LayoutParams.MATCH_PARENT
        )
        BaseDialog(this, requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(layout)
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(0))
                with(it.attributes) {
                    if (dialogConfig.matchWidth) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    if (dialogConfig.matchHeight) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    if (dialogConfig.placement == Placement.BOTTOM) {
                        gravity = Gravity.BOTTOM
                    }
                }
            }

            // Touches outside close the dialog only when the config allows it.
            setCanceledOnTouchOutside(dialogConfig.cancelOnTouchOutside)
        }
    }

    abstract fun onDialogReady()

    abstract fun getDialogConfig(): DialogConfig

    /**
     * Calls getDialogConfig on every read, so onCreateDialog asks for it four times;
     * implementations should return the same values each time.
     */
    val dialogConfig: DialogConfig @JvmName("currentDialogConfig") get() = getDialogConfig()

    /**
     * Uses myInflater rather than the inflater passed in. performCreateView sets myInflater before
     * calling here, and overrides may return any view.
     */
    open fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = myInflater.inflate(layoutId, container, false)

    fun getRootView(): View = viewRoot

    abstract fun getContentViewId(): Int

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = performCreateView(
        inflater = inflater,
        container = container
    )

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rootView = getRootView()
        if (rootView is ViewGroup) {
                // The first placement constant gets a 500 ms bouncing scale from 70% to full size.
                // The third plays the dialog_enter animation, and any other placement shows
                // without animation.
                when (dialogConfig.placement.ordinal) {
                    0 -> {
                        val animatorSet = AnimatorSet()
                        val animatorX = ObjectAnimator.ofFloat(rootView, View.SCALE_X, 0.7f, 1.0f)
                        val animatorY = ObjectAnimator.ofFloat(rootView, View.SCALE_Y, 0.7f, 1.0f)
                        animatorSet.playTogether(animatorX, animatorY)
                        animatorSet.interpolator = BounceInterpolator()
                        animatorSet.duration = 500
                        animatorSet.start()
                    }

                    2 -> {
                        rootView.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.dialog_enter
                            )
                        )
                    }
                }
            }
        super.onViewCreated(view, savedInstanceState)
        // The content view must exist in the inflated view, or this non-null assignment throws;
        // tapping it dismisses the dialog.
        val contentView: View = view.findViewById<View>(getContentViewId())
        contentView.setOnClickListener { dismiss() }
        onDialogReady()
    }

    /**
     * Allowing state loss lets show run after the host has saved its state, where a plain commit
     * throws; any other failure is only printed.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@BaseDialogFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun performCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The inflater is fetched once from the context's system service; with no context
        // attached, the cast throws.
        if (!::myInflater.isInitialized) {
            myInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        viewRoot = createView(
            inflater = inflater,
            container = container
        )
        return getRootView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
