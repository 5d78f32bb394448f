/*
 * Serves two buttons on the bar chart screen, chosen by the action code: 0 spins the refresh icon
 * and reloads the weekly overview in the background, and any other value closes the activity.
 */
package app.netspeed.handlers;

import android.view.View;

import in.adr.netspeed.activities.NetSpeedActivityBarchart;

public final class ClickAction implements View.OnClickListener {
    public final NetSpeedActivityBarchart activity;
    public final int action;

    public ClickAction(NetSpeedActivityBarchart activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // RotationResetListener puts the icon back to 0 degrees when the spin ends, so the
                // next press rotates it again.
                NetSpeedActivityBarchart.refreshIcon.animate().rotation(720.0f).setDuration(1000L).setListener(new RotationResetListener());
                new OverviewUpdateTask(this.activity, 1).execute();
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
