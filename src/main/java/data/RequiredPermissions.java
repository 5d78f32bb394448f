package data;

import android.os.Build;

/**
 * The runtime permissions that the permission screen's first step asks for.
 */
public final class RequiredPermissions {
    public static final String[] permissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{"android.permission.READ_PHONE_STATE", "android.permission.POST_NOTIFICATIONS"}
            : new String[]{"android.permission.READ_PHONE_STATE"};
}
