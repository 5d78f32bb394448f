// Stand-in for NotificationManagerCompat's SideChannelManager: its handler (o) posts each task's notification, tagged with the package.
package H;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class E_2 {

    public final Handler o;

    public E_2(Context context) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        o = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    B_2 task = (B_2) msg.obj;
                    manager.notify(task.a, task.b, task.c);
                }
            }
        };
    }
}
