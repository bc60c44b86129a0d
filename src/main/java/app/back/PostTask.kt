/*
 * Dismisses the AppOpenManager's splash dialog, if any, and then drops the reference.
 */
package app.back

import app.ads.AppOpenManager

/** Closes the splash loading dialog after the splash app-open ad is gone. */
class PostTask(private val manager: AppOpenManager, kind: Int) : Runnable {
    override fun run() {
        try {
            manager.splashDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The reference is cleared even when dismiss throws, so a later check sees no dialog.
        manager.splashDialog = null
    }
}
