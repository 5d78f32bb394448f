/*
 * Dialog button handler that builds an explicit intent for one maker's auto-start settings
 * activity and starts it. The brand index given at construction picks the component. If that
 * activity is not on the device, startActivity throws ActivityNotFoundException, which is caught,
 * so the click does nothing visible.
 */
package handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

/**
 * "ALLOW" on the auto-start prompt: opens the maker's auto-start settings screen for 0 xiaomi,
 * 1 Letv, 2 Honor, 3 oppo, 4 vivo. A device without that screen is only logged.
 */
public final class AutoStartClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int brand;

    public AutoStartClickListener(Activity activity, int brand) {
        this.activity = activity;
        this.brand = brand;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        // Only 0 to 3 have their own case; 4 and every other value, negatives included, fall to
        // default and open the vivo screen.
        switch (brand) {
            case 0:
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                break;
            case 1:
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                break;
            case 2:
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                break;
            case 3:
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                break;
            default:
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                break;
        }
        // The component is explicit, so the intent reaches only that one activity and never a
        // chooser.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AutoStart", "No auto-start settings screen: " + e);
        }
    }
}
