package holders;

import android.content.Intent;

import app.netspeed.handlers.MainClickListener;

import in.adr.netspeed.MyApplication;
import in.adr.netspeed.activities.NetSpeedActivityChart;

/** Holds a controller for later calls. Kind 21, after the main screen's ad step, opens the live speed graph. */
public final class ActivityHolder implements MyApplication.OnShowAdCompleteListener {
    public final int kind;
    public final Object controller;

    public ActivityHolder(Object controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onShowAdComplete() {
        switch (kind) {
            case 21: {
                MainClickListener listener = (MainClickListener) controller;
                listener.activity.startActivity(new Intent(listener.activity, NetSpeedActivityChart.class));
                return;
            }
            default:
                return;
        }
    }
}
