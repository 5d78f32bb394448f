/*
 * Turns an incoming message with a notification body into a local notification with that title and
 * body, posted only when POST_NOTIFICATIONS is granted. If the built notification's extras set the
 * side-channel flag, the notification goes through a shared handler created once under F_2.f;
 * otherwise the manager posts it directly.
 */
package in.adr.netspeed.fcm;

import H.B_2;
import H.E_2;
import H.F_2;
import H.q_2;

import I.g_2;

import L3.v_2;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(v_2 remoteMessage) {
        // Messages without that payload, or with a null body, are ignored; a null title still goes
        // through.
        if (remoteMessage.b() != null && remoteMessage.b().b != null) {
            String title = remoteMessage.b().a;
            String body = remoteMessage.b().b;
            q_2 mNotifyBuilder = new q_2(this, "notify");
            mNotifyBuilder.s.icon = 2131165391;
            mNotifyBuilder.e = q_2.b(title);
            mNotifyBuilder.f = q_2.b(body);
            mNotifyBuilder.c(true);
            F_2 notifManager = new F_2(this);
            // The id is the current time in milliseconds cast to int, which keeps only the low 32
            // bits. Two messages in the same millisecond share an id, so the second replaces the
            // first.
            int mNotificationId = (int) System.currentTimeMillis();
            // Without the permission (anything but PERMISSION_GRANTED), the message is dropped
            // silently.
            if (g_2.a(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                Notification notification = mNotifyBuilder.a();
                Bundle extras = notification.extras;
                if (extras == null || !extras.getBoolean("android.support.useSideChannel")) {
                    notifManager.b.notify(null, mNotificationId, notification);
                } else {
                    B_2 notifyTask = new B_2(getPackageName(), mNotificationId, notification);
                    synchronized (F_2.f) {
                        if (F_2.g == null) {
                            F_2.g = new E_2(getApplicationContext());
                        }
                        F_2.g.o.obtainMessage(0, notifyTask).sendToTarget();
                    }
                    notifManager.b.cancel(null, mNotificationId);
                }
            }
        }
    }
}
