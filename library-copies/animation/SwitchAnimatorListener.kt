// Library internals merged by R8 into animation/SwitchAnimatorListener (AnimatorListenerAdapter, kind switch):
// appcompat ActionBarOverlayLayout, motion and view-event helpers (kinds 0-2), material behaviours, bottom and
// side sheets, badge translation, progress indicator and a sheet animator (kinds 4-12, and the start, cancel and
// repeat callbacks). Only kind 3 (the scanning screen's radar loop) is the app's. No job of the app reaches
// these. Cut out; never compiled.
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.datastore.preferences.protobuf.k_2
import animated.EventListener
import animated.EventSource
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import motion.AnimationHost
import progress.ProgressIndicator

import sheet.SheetAnimator
import slide.TranslationView

            /**
             * Kind 0 nulls the overlay layout's current top animator and clears
             * mAnimatingForFling, so after this run neither field reports a top animation in
             * progress.
             */
            0 -> {
                val overlayLayout = target as ActionBarOverlayLayout
                overlayLayout.mCurrentActionBarTopAnimator = null
                overlayLayout.mAnimatingForFling = false
            }
            1 -> {
                // Kind 1 needs an AnimationHost as target; any other type throws
                // ClassCastException before end() is called.
                val host = target as AnimationHost
                host.end()
                // Removed once the animation ends so the host's end() isn't called again if this
                // animator is restarted.
                animation.removeListener(this)
            }
            2 -> {
                // Kind 2 reports the end to the source's listeners, passing the source itself as
                // the argument; the animator passed in is not handed on.
                val view = target as EventSource
                // Iterates over a copy with a fixed count, so listeners that add or remove
                // themselves during the callback don't disturb the loop.
                val listeners = ArrayList(view.listeners)
                var i = 0
                val n = listeners.size
                while (i < n) {
                    (listeners[i] as EventListener).onAnimationEnd(view)
                    i++
                }
            }

            /**
             * Kind 4 nulls the behavior's h when the animation ends; its start and cancel
             * callbacks go to the superclass, so h keeps its value until then.
             */
            4 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.h = null
            }
            /**
             * Kind 6 passes 5 to setStateInternal first, then asks the sheet's view, if it can
             * still be reached, to lay out again.
             */
            6 -> {
                val behavior = target as BottomSheetBehavior<*>
                behavior.setStateInternal(5)
                // The reference may be unset or its view already collected; layout is requested
                // only while the view still exists.
                if (behavior.viewRef != null && behavior.viewRef!!.get() != null) {
                    val view = behavior.viewRef!!.get() as View
                    view.requestLayout()
                }
            }
            7 -> {
                k_2.s(target)
                throw NullPointerException()
            }
            8 -> {
                // Kind 8 needs a TranslationView; both resets below run together on end, while
                // start and cancel go to the superclass and leave the translation as it is.
                val limitExceededBadgeDrawable = target as TranslationView
                // Resets both the view's translation and the stored offset, so they agree after
                // the animation.
                limitExceededBadgeDrawable.targetView.setTranslationY(0f)
                limitExceededBadgeDrawable.setOffset(0f)
            }
            /**
             * Kind 10 follows the same steps as kind 6 for a side sheet: it calls w(5), then
             * requests a layout on the view held by p when that reference still yields one.
             */
            10 -> {
                val sheetBehavior = target as SideSheetBehavior<*>
                sheetBehavior.w(5)
                if (sheetBehavior.p != null && sheetBehavior.p.get() != null) {
                    val sheet = sheetBehavior.p.get() as View
                    sheet.requestLayout()
                }
            }
            /**
             * Kind 11 resets the controller and starts its animator again every time this end
             * callback fires.
             */
            11 -> {
                val controller = target as SheetAnimator
                controller.reset()
                // Reset runs before start so each run begins from the reset state.
                controller.animator.start()
            }
            12 -> {
                val behavior = target as ExpandableTransformationBehavior
                behavior.javaClass
            }


    /**
     * Only kinds 2 and 7 act on start; every other kind, including those with end or cancel work,
     * goes to the superclass.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> {
                val view = target as EventSource
                // Same copy-then-iterate as on end, for the same reason.
                val list = ArrayList(view.listeners)
                var i = 0
                val n = list.size
                while (i < n) {
                    (list[i] as EventListener).onAnimationStart(view)
                    i++
                }
            }
            7 -> {
                k_2.s(target)
                throw NullPointerException()
            }
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    /**
     * Only kind 0 overrides cancel; kinds such as 6 and 10, which change sheet state on end, pass
     * cancel to the superclass unchanged.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            // Kind 0 clears the same state on cancel as on end, so cleanup happens however the
            // animation stops.
            0 -> {
                val overlayLayout = target as ActionBarOverlayLayout
                overlayLayout.mCurrentActionBarTopAnimator = null
                overlayLayout.mAnimatingForFling = false
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    /**
     * Only kind 9 reacts to a repeat, and it still calls the superclass first; every other kind
     * just calls the superclass.
     */
    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            9 -> {
                super.onAnimationRepeat(animation)
                val indicator = target as ProgressIndicator
                // Advances to the next value on each repeat and wraps, e.g. with 3 values index 2
                // becomes 0. An empty values list makes % throw ArithmeticException.
                indicator.currentIndex = (indicator.currentIndex + 1) % indicator.config.values.size
                // The flag is set on every repeat even when the index does not move; for example,
                // with a single value (0 + 1) % 1 stays 0.
                indicator.indexChanged = true
            }
            else -> {
                super.onAnimationRepeat(animation)
            }
        }
    }
