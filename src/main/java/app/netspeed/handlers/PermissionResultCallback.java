/*
 * Reads the permission request's result map. If no value is FALSE, step one gets its tick and
 * stops being tappable, and continue follows the usage-access check. Otherwise a dialog offers two
 * buttons, each wired to a PermissionDialogClickListener around a fresh PermissionActivityHost.
 */
package app.netspeed.handlers;

import android.app.AlertDialog;
import android.view.View;

import callbacks.PermissionActivityHost;

import in.adr.netspeed.activities.NetSpeedPermissionActivity;

import java.util.Map;

/**
 * Merged callback. Kind 24: the permission screen's runtime permission results. All granted
 * marks step one done; a refusal asks again through a dialog (retry, or the app's settings page).
 */
public final class PermissionResultCallback implements g.b_2 {
    public final int kind;
    public final Object target;

    public PermissionResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object result) {
        NetSpeedPermissionActivity activity = (NetSpeedPermissionActivity) target;
        // An empty map has no FALSE value, so it counts as all granted.
        if (!((Map<?, ?>) result).containsValue(Boolean.FALSE)) {
            activity.iconStepOne.setVisibility(View.VISIBLE);
            activity.layoutStepOne.setClickable(false);
            // Continue also needs step two, so it turns on only if usage access is already held.
            boolean usageAccess = activity.hasUsageStatsPermission();
            activity.continueButton.setEnabled(usageAccess);
            activity.continueButton.setClickable(usageAccess);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Permission required");
            builder.setMessage("These permissions are needed to measure and show your network usage.");
            // The dialog can't be cancelled, so the user has to pick one of the two buttons.
            builder.setCancelable(false);
            // The second argument of the listener, 0 for the positive button and 1 for the
            // negative, is all that tells the two buttons apart.
            builder.setPositiveButton("Retry", new PermissionDialogClickListener(new PermissionActivityHost(activity, kind), 0));
            builder.setNegativeButton("App Settings", new PermissionDialogClickListener(new PermissionActivityHost(activity, kind), 1));
            builder.show();
        }
    }
}
