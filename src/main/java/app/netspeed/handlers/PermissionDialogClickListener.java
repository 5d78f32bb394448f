/*
 * Handles the two buttons of a permission dialog whose host holds the permission screen as its
 * owner. Mode 0 asks for the required permissions again through the screen's launcher. Any other
 * mode dismisses the dialog and opens this app's system details page, where the user can change
 * permissions by hand.
 */
package app.netspeed.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import callbacks.PermissionActivityHost;

import data.RequiredPermissions;

import in.adr.netspeed.activities.NetSpeedPermissionActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PermissionActivityHost host;

    public PermissionDialogClickListener(PermissionActivityHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ((NetSpeedPermissionActivity) this.host.owner).permissionLauncher.launch(RequiredPermissions.permissions);
                return;
            default:
                // The dialog is closed before leaving, so it is gone when the user comes back.
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                PermissionActivityHost host = this.host;
                intent.setData(Uri.fromParts("package", ((NetSpeedPermissionActivity) host.owner).getPackageName(), null));
                ((NetSpeedPermissionActivity) host.owner).startActivity(intent);
                return;
        }
    }
}
