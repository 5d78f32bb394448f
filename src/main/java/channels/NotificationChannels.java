/*
 * Static helpers for notification channels. Two factories build them: the push channel at default
 * importance, and a channel at low importance with the name and id the caller gives. Separate
 * setters for description, lights, lockscreen visibility, vibration, sound and badge let each
 * caller choose what to apply. Android reads these settings when the channel is registered.
 */
package channels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the notification channels: "notify" for push messages and the "1001" speed channel,
 * which stays silent because it is updated every second.
 */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    /** The channel that MyFirebaseMessagingService posts to. */
    public static NotificationChannel createDataChannel() {
        return new NotificationChannel("notify", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Messages from the app");
        channel.enableLights(true);
    }

    public static NotificationChannel make(String name, String id) {
        // Low importance shows the notification without sound.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureBase(NotificationChannel channel) {
        channel.setDescription("Current network speed");
        channel.enableLights(false);
    }

    public static void setLockscreenVisibility(NotificationChannel channel) {
        // VISIBILITY_PUBLIC shows the full notification content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void configureVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void configureSound(NotificationChannel channel) {
        // A null sound URI and null attributes leave the channel with no sound.
        channel.setSound(null, null);
    }
}
