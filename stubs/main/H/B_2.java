// Stand-in for NotificationManagerCompat's NotifyTask: one notification handed to the side channel.
package H;

import android.app.Notification;

public final class B_2 {

    public final String a;
    public final int b;
    public final Notification c;

    public B_2(String packageName, int id, Notification notification) {
        a = packageName;
        b = id;
        c = notification;
    }
}
