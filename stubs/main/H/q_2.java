// Stand-in for AndroidX NotificationCompat.Builder: collects title, text, small icon and auto-cancel, builds with Notification.Builder.
package H;

import android.app.Notification;
import android.content.Context;

public final class q_2 {

    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    public CharSequence e;
    public CharSequence f;
    /** Holds the small icon (s.icon) and the flags until build. */
    public final Notification s = new Notification();

    public q_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void c(boolean autoCancel) {
        if (autoCancel) {
            s.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            s.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
    }

    /**
     * Only title, text, small icon, time and auto-cancel reach the notification; AndroidX's
     * builder also carries priority, intents, style and its other fields.
     */
    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setContentTitle(e)
                .setContentText(f)
                .setSmallIcon(s.icon)
                .setWhen(s.when)
                .setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .build();
    }
}
