package permission;

import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    /** 0 when granted, -1 when denied, as Context.checkPermission returns. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
