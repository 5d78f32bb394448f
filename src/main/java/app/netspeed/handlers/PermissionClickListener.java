/*
 * Drives the permission screen's buttons, chosen by mode. Mode 0 shows the privacy policy in a
 * WebView dialog when online. Mode 1 opens the main screen and finishes this one. Mode 2 checks
 * the runtime permissions in RequiredPermissions and either requests them through the activity's
 * launcher or marks step one done. Any other mode sends the user to the system usage-access
 * settings for this package. In mode 2, once every runtime permission is granted, the continue
 * button is enabled only if usage-stats access is also present.
 */
package app.netspeed.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import data.RequiredPermissions;

import dialogs.PolicyAgreeListener;

import feedback.ToastFactory;

import in.adr.netspeed.activities.NetSpeedMainActivity;
import in.adr.netspeed.activities.NetSpeedPermissionActivity;

import permission.PermissionCompat;

import app.netusage.PreferenceFlags;

import session.SessionFlags;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final NetSpeedPermissionActivity activity;

    public PermissionClickListener(NetSpeedPermissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetSpeedPermissionActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (PreferenceFlags.isOnline(activity)) {
                    // This differs from the menu's version of the dialog in its device-default
                    // alert theme and in the modes passed to the WebView client and the agree
                    // listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog_Alert);
                    builder.setTitle("Privacy Policy");
                    builder.setCancelable(false);
                    WebView webView = new WebView(activity);
                    webView.loadUrl("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing");
                    webView.setWebViewClient(new UrlLoadingWebViewClient(1));
                    builder.setView(webView);
                    builder.setPositiveButton("Agree", new PolicyAgreeListener(2));
                    builder.show();
                } else {
                    // Offline, no dialog or WebView is built and only a toast is shown.
                    ToastFactory.make(activity, "Check Internet Connection try again").show();
                }
                return;
            case 1: {
                activity.getClass();
                // The main screen starts before finish, so this screen leaves the back stack and
                // back from the main screen won't return here.
                activity.startActivity(new Intent(activity, NetSpeedMainActivity.class));
                activity.finish();
                return;
            }
            case 2: {
                activity.getClass();
                // Every permission is checked and any result other than PERMISSION_GRANTED counts as
                // missing. A missing one requests the whole list again. An empty list counts as all
                // granted.
                boolean allGranted = true;
                String[] permissions = RequiredPermissions.permissions;
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    if (PermissionCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (!allGranted) {
                    // The result comes back through the activity's launcher callback, and nothing
                    // on screen changes here until then.
                    activity.permissionLauncher.launch(RequiredPermissions.permissions);
                } else {
                    // Step one is shown as done and its row stops taking clicks, so it can't be
                    // triggered again.
                    activity.iconStepOne.setVisibility(View.VISIBLE);
                    activity.layoutStepOne.setClickable(false);
                    // Usage-stats access is granted in system settings, not through the runtime
                    // request. It is checked separately to decide whether continue can be pressed.
                    if (activity.hasUsageStatsPermission()) {
                        activity.continueButton.setEnabled(true);
                        activity.continueButton.setClickable(true);
                    } else {
                        activity.continueButton.setEnabled(false);
                        activity.continueButton.setClickable(false);
                    }
                }
                return;
            }
            default: {
                // The flag is cleared even when access is already granted and no settings screen
                // opens.
                SessionFlags.enabled = false;
                if (!activity.hasUsageStatsPermission()) {
                    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    // The package URI names this app in the settings request.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // Launching through usageAccessLauncher means the activity gets a result
                    // callback when the user comes back from settings.
                    activity.usageAccessLauncher.launch(intent);
                }
                return;
            }
        }
    }
}
