/*
 * Resets the speed test screen on click: the speedometer body and its pointer both take the colour
 * given at construction, and the speed and status texts go back to 0.0.
 */
package app.netspeed.handlers;

import android.view.View;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

public final class SpeedTestResetListener implements View.OnClickListener {
    public final int color;
    public final NetSpeedSpeedTestActivity activity;

    public SpeedTestResetListener(NetSpeedSpeedTestActivity netSpeedSpeedTestActivity, int color) {
        this.activity = netSpeedSpeedTestActivity;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        NetSpeedSpeedTestActivity netSpeedSpeedTestActivity = this.activity;
        PointerSpeedometer speedometer = netSpeedSpeedTestActivity.speedometer;
        speedometer.setSpeedometerColor(this.color);
        netSpeedSpeedTestActivity.speedometer.setPointerColor(this.color);
        netSpeedSpeedTestActivity.speedText.setText("0.0");
        netSpeedSpeedTestActivity.statusText.setText("0.0");
        // A visibility of 8 is View.GONE, so the result layout is hidden and gives up its space in
        // the layout.
        netSpeedSpeedTestActivity.resultLayout.setVisibility(8);
    }
}
