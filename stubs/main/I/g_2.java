// Stand-in for AndroidX ContextCompat: permission check (a) and colour lookup (c).
package I;

import android.content.Context;
import android.os.Process;

public final class g_2 {

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int c(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
