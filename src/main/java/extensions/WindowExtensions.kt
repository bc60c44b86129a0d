/*
 * handleStatusBar only clears the colour and handleNavigationBar only hides the navigation bar, so
 * either can be called alone.
 */
package extensions

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** System-bar handling shared by the activities and dialogs: content draws under a transparent status bar, the navigation bar is hidden until swiped in. */
object WindowExtensions {
    fun handleStatusBar(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
    }

    fun handleNavigationBar(window: Window) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // A swipe from the edge shows the bars temporarily, after which they hide again by
            // themselves.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
