/*
 * Chains animations on a scanning screen: with kind 3, the end of one animation starts the
 * fragment's animatorSet.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import app.scanning.ScanningBaseFragment

class SwitchAnimatorListener(@JvmField val target: Any, @JvmField val kind: Int) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            3 -> {
                super.onAnimationEnd(animation)
                // The cast assumes kind 3 is only used with a ScanningBaseFragment target.
                val animatorSet = (target as ScanningBaseFragment).animatorSet.value as AnimatorSet
                animatorSet.start()
            }
            else -> {
                // Other kinds keep only the default end handling.
                super.onAnimationEnd(animation)
            }
        }
    }
}
