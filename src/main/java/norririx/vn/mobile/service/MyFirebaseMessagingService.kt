/*
 * Receives Firebase Cloud Messaging pushes and shows each one that carries both a notification
 * title and body as a high-priority notification that opens SplashActivity when tapped. When the
 * service is created it asks Firebase for the current registration token and passes it through
 * onNewToken. As a result, the Adjust SDK gets the token both when the service starts and whenever
 * Firebase issues a new one. On Android O and later, the notification channel is created before
 * each notify call.
 */
package norririx.vn.mobile.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.splash.SplashActivity
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()

        // Fetching the token here, rather than only waiting for onNewToken, hands Adjust a token
        // even when it has not changed since the last run; a failed task is silently ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onNewToken(task.result)
            }
        }
    }
    @SuppressLint("CheckResult")
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val title = message.notification?.title
        val body = message.notification?.body
        // Data-only messages, or messages missing either field, are dropped without showing
        // anything.
        if (title != null && body != null) {
            // One fixed channel id; the builder and the channel created below must use the same id.
            val CHANNEL_ID = "push_notification"
            // The same request code and target Intent each time yield one shared PendingIntent;
            // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                this, REQUEST_CODE, Intent(
                    this, SplashActivity::class.java
                ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_stat_notification_icon)
                setContentTitle(title)
                setContentText(body)
                setAutoCancel(true)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentIntent(pendingIntent)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            }.build()

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26; below that, the builder's own sound and priority
            // settings take effect directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()
                val channel =
                    NotificationChannel(
                        CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH
                    )
                channel.setSound(soundUri, audioAttributes)
                notificationManager.createNotificationChannel(channel)
            }
            // Because the id is fixed, each new push replaces the previous notification still on
            // screen instead of stacking beside it.
            notificationManager.notify(0, /* ID of notification */ notification)
        }
    }

    /**
     * Called by Firebase when the token changes and by onCreate above with the fetched token.
     */
    override fun onNewToken(token: String) {
        Adjust.setPushToken(token, applicationContext)
    }
    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
