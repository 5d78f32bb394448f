// Stand-in for AndroidX NotificationManagerCompat: the system NotificationManager (b) and the side-channel lock (f) and manager (g).
package H;

import android.app.NotificationManager;
import android.content.Context;

public final class F_2 {

    public static final Object f = new Object();
    public static E_2 g;

    public final NotificationManager b;

    public F_2(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
