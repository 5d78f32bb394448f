/*
 * Defers a screen change until the ad step calls back. onShowAdComplete casts target to
 * MainClickListener and starts the weekly bar chart for kind 20 or the settings screen for kind 21
 * from that listener's activity. Any other kind does nothing. For kinds 20 and 21, target must be
 * a MainClickListener, or the cast throws ClassCastException.
 */
package menu;

import android.content.Intent;

import app.netspeed.handlers.MainClickListener;

import in.adr.netspeed.MyApplication;
import in.adr.netspeed.activities.NetSpeedActivityBarchart;
import in.adr.netspeed.activities.NetSpeedSettingsActivity;

/**
 * Holds a target for later calls. Run after the main screen's ad step: kind 20 opens the weekly
 * bar chart, kind 21 the settings.
 */
public final class MenuActionCallback implements MyApplication.OnShowAdCompleteListener {
    public final int kind;
    public final Object target;

    public MenuActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShowAdComplete() {
        switch (kind) {
            case 20: {
                MainClickListener listener = (MainClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, NetSpeedActivityBarchart.class));
                return;
            }
            case 21: {
                MainClickListener listener = (MainClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, NetSpeedSettingsActivity.class));
                return;
            }
            default:
                return;
        }
    }
}
