/*
 * Handles the two buttons of a main-screen dialog, chosen by the action code. 0 closes the dialog
 * and sends the whole task to the background; any other value closes it and opens this app's store
 * listing.
 */
package app.netspeed.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.adr.netspeed.activities.NetSpeedMainActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final NetSpeedMainActivity activity;
    public final int action;

    public DialogButtonListener(NetSpeedMainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.dialog.dismiss();
                // moveTaskToBack keeps the activity alive rather than finishing it. Passing true
                // lets this work even when the activity is not the task's root.
                this.activity.moveTaskToBack(true);
                break;
            default:
                this.dialog.dismiss();
                Context context = this.activity;
                // The listing is addressed by the running app's own package name, so the link
                // follows whatever package the app is built under.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                break;
        }
    }
}
