/*
 * Dispatches clicks on the main screen by kind. Kinds 0 to 4 each show a consent dialog through
 * ConsentDialogBuilder, passing a callback built from this listener and a numeric code. The
 * callback type and code, not this class, decide the follow-up action. Any other kind opens a
 * popup menu anchored to the activity's share button. Item clicks in that menu go to
 * MenuItemClickListener, which reads the activity back through this listener.
 */
package app.netspeed.handlers;

import menu.MenuActionCallback;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import callbacks.PermissionActivityHost;

import consent.ConsentDialogBuilder;

import holders.ActivityHolder;

import in.adr.netspeed.activities.NetSpeedMainActivity;

import platform.PopupMenuIcons;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final NetSpeedMainActivity activity;

    public MainClickListener(NetSpeedMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NetSpeedMainActivity activity;
                // Kinds 0 and 2 share a callback type and differ only in their code, 22 versus 23.
                // Kinds 1, 3 and 4 work the same way with their own types.
                new ConsentDialogBuilder(activity = this.activity).show(activity, new PermissionActivityHost(this, 22));
                return;
            }
            case 1: {
                NetSpeedMainActivity activity;
                new ConsentDialogBuilder(activity = this.activity).show(activity, new MenuActionCallback(this, 20));
                return;
            }
            case 2: {
                NetSpeedMainActivity activity;
                new ConsentDialogBuilder(activity = this.activity).show(activity, new PermissionActivityHost(this, 23));
                return;
            }
            case 3: {
                NetSpeedMainActivity activity;
                new ConsentDialogBuilder(activity = this.activity).show(activity, new ActivityHolder(this, 21));
                return;
            }
            case 4: {
                NetSpeedMainActivity activity;
                new ConsentDialogBuilder(activity = this.activity).show(activity, new MenuActionCallback(this, 21));
                return;
            }
            default: {
                NetSpeedMainActivity activity;
                PopupMenu menu = new PopupMenu(activity = this.activity, activity.buttonShare);
                menu.getMenuInflater().inflate(2131623936, menu.getMenu());
                // The icon helper runs only when the device reports SDK 29 or later. Older devices
                // get the menu without that call.
                if (Build.VERSION.SDK_INT >= 29) {
                    PopupMenuIcons.showIcons(menu);
                }
                // The menu listener is given this listener, not the activity, and reaches the
                // activity through its field.
                menu.setOnMenuItemClickListener(new MenuItemClickListener(this));
                menu.show();
                return;
            }
        }
    }
}
