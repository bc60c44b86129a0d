/*
 * Test helpers that drive the app under Robolectric through one shared application and its main
 * looper. launch builds an activity through its whole start and then drains the looper. next turns
 * the intent the app last asked to start into the next launched activity, so a caller moves from
 * screen to screen by alternating taps, idle and next. The view readers walk only shown views, so
 * text in hidden subtrees is neither printed nor matched.
 */
package host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import norririx.vn.mobile.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app as a user would under Robolectric: starts activities, follows the ones they start, runs the main looper. */
object AppDriver {
    /**
     * A getter, not a stored value, so each test reads the application Robolectric made for that
     * test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the activity the intent names (created, started, resumed, visible). */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { idle() }

    /** Runs the main looper, letting [millis] of delayed work come due. */
    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // idle runs only what is due now; idleFor then moves the clock, so idle(1500) also runs
        // posts delayed by up to 1500 ms.
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
    }

    /** Starts the next activity the app asked for, or null when it asked for none. */
    fun next(): Activity? {
        // nextStartedActivity takes the intent off the queue, so each request is launched once.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** The fragment MainActivity's navigation host shows. */
    fun currentScreen(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The texts a user sees in the view tree. */
    fun texts(view: View): List<String> = when {
        // Checked first because a hidden group hides all its children; children are read in order
        // and blank texts are dropped.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun print(activity: Activity, screen: Any? = null) {
        // The line is named after the given screen's class, else the activity's, followed by the
        // visible texts joined with " | ".
        val name = screen?.javaClass?.simpleName ?: activity.javaClass.simpleName
        println("== $name: " + texts(activity.window.decorView).joinToString(" | "))
    }

    /** The first visible view showing the text. */
    fun viewWithText(root: View, text: String): View? = when {
        !root.isShown -> null
        // Matches the whole text, depth first, so the earliest match in child order wins.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }
}
