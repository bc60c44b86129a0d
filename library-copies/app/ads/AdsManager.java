/*
 * Builds a notification on the "warning_ads" channel whose title reports a found test ad id and
 * whose text is msg, then delivers it under the id type. Before delivery, the channel is passed
 * together with the manager's b to V_2.a. The notification's own extras then decide which of the
 * two delivery routes below is taken.
 */
import app.util.StringFormatter;
import app.base2.I_2;
import app.base2.V_2;
import app.base2.W_2;
import app.base2.Z_2;
import app.base2.a0_2;
        I_2 notificationBuilder = new I_2(context, "warning_ads");
        notificationBuilder.e = I_2.b("Found test ad id");
        notificationBuilder.f = I_2.b(msg);
        notificationBuilder.s.icon = 2131231357;
        Notification notification = notificationBuilder.a();
        a0_2 notificationManager = new a0_2(context);
                V_2.a(notificationManager.b, channel);
        BaseBundle extras = NotificationCompat.getExtras(notification);
        /**
         * A notification with no extras at all takes the direct route.
         */
        boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
        // With the side-channel extra set, the notification goes through a0_2.g, created once
        // under the a0_2.f lock, and any copy under the same id is cancelled. Otherwise it is
        // posted directly.
        if (useSideChannel) {
            W_2 task = new W_2(context.getPackageName(), type, notification);
            synchronized (a0_2.f) {
                if (a0_2.g == null) {
                    a0_2.g = new Z_2(context.getApplicationContext());
                }
                a0_2.g.c.obtainMessage(0, task).sendToTarget();
            }
            notificationManager.b.cancel(null, type);
        } else {
            notificationManager.b.notify(null, type, notification);
        }
