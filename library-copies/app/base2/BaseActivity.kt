/*
 * Routes key events through KeyDispatchHelper before normal dispatch, owns a LifecycleRegistry and
 * runs ActivityInitializer once the activity is created. For a key event, dispatchBeforeHierarchy
 * on the decor view gets the first chance to consume it. Only if that returns false does the
 * helper's main dispatch run, with this activity passed as the KeyEventComponent.
 */
package app.base2

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dispatch.KeyDispatchHelper
import app.keyevent.KeyEventComponent
import app.startup.ActivityInitializer

abstract class BaseActivity : Activity(), LifecycleOwner, KeyEventComponent {

    /**
     * Gives the helper the platform's default dispatch; calling the overridden dispatchKeyEvent
     * instead would loop back into the helper.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent) = super.dispatchKeyEvent(event)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return KeyDispatchHelper.dispatchBeforeHierarchy(decorView, event) ||
            KeyDispatchHelper.dispatchKeyEvent(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return KeyDispatchHelper.dispatchBeforeHierarchy(decorView, event) || super.dispatchKeyShortcutEvent(event)
    }

    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The registry receives Lifecycle.State.CREATED before the platform saves instance state.
        lifecycleRegistry.g(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }
}
