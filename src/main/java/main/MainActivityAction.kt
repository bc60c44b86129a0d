/*
 * Writes whether a flow started to the debug log, tagged with the activity's simple class name;
 * nothing else happens.
 */
package main

import android.util.Log
import norririx.vn.mobile.presenter.main.MainActivity

/** What the main screen does with the update prompt's answer (kind 0: it logs whether a flow started). */
class MainActivityAction(private val activity: MainActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(started: Boolean) {
        Log.d(activity.javaClass.simpleName, "update flow started: $started")
    }
}
