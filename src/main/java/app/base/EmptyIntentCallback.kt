/*
 * Intent callback that accepts any intent and ignores it.
 */
package app.base

import android.content.Intent

object EmptyIntentCallback : (Intent) -> Unit {

    override fun invoke(intent: Intent) = Unit
}
