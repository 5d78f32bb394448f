/*
 * Ad-completion callback that starts a screen from the main screen's click listener, which it
 * holds as owner. Kinds 22 and 23 each start one activity. For those kinds owner must be a
 * MainClickListener, or the cast throws ClassCastException. Any other kind returns without
 * touching owner, so owner may then be any object.
 */
package callbacks;

import android.content.Intent;

import app.netspeed.handlers.MainClickListener;

import in.adr.netspeed.MyApplication;
import in.adr.netspeed.activities.NetSpeedDataUsageActivity;
import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

/**
 * Holds an owner for later calls. Run after the main screen's ad step: kind 22 opens the daily
 * usage history, kind 23 the speed test.
 */
public final class PermissionActivityHost implements MyApplication.OnShowAdCompleteListener {
    public final int kind;
    public final Object owner;

    public PermissionActivityHost(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShowAdComplete() {
        switch (kind) {
            case 22: {
                MainClickListener listener = (MainClickListener) owner;
                listener.activity.startActivity(new Intent(listener.activity, NetSpeedDataUsageActivity.class));
                return;
            }
            case 23: {
                MainClickListener listener = (MainClickListener) owner;
                listener.activity.startActivity(new Intent(listener.activity, NetSpeedSpeedTestActivity.class));
                return;
            }
            default:
                return;
        }
    }
}
