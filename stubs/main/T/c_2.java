// Stand-in for AndroidX ContextCompat.startForegroundService, under both merged names (q, t).
package T;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class c_2 {

    public static void q(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void t(Context context, Intent intent) {
        q(context, intent);
    }
}
