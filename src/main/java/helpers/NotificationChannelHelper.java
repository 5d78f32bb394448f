package helpers;

import android.app.NotificationChannel;

/** Settings of the speed channel that NotificationChannels leaves alone. */
public final class NotificationChannelHelper {

    private NotificationChannelHelper() {
    }

    /** Nothing to prepare: channels are plain framework objects from API 26. */
    public static void prepare() {
    }

    /** No launcher badge for an ongoing status notification. */
    public static void apply(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
