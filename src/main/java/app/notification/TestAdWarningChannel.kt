/*
 * Builds, but does not register, a low-importance channel with id "warning_ads". The caller must
 * pass it to NotificationManager, and only on API 26 or later.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The notification channel of the "test ad id found" warning. */
object TestAdWarningChannel {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel() = NotificationChannel("warning_ads", "Warning Ads", NotificationManager.IMPORTANCE_LOW)
}
