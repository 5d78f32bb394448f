/*
 * Applies one ndt7 progress report to the speed test screen on the main thread. Mode 0, used for
 * download progress, converts the response to Mbps, moves the speedometer, writes the number, and
 * recolours the gauge, labels and arrow. Any other mode, used for upload progress, drops the
 * needle to zero and schedules an UploadProgressTask two seconds later.
 */
package app.netspeed.handlers;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import app.core.UploadProgressTask;

import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

import net.measurementlab.ndt7.android.models.ClientResponse;
import net.measurementlab.ndt7.android.utils.DataConverter;

public final class SpeedUpdateTask implements Runnable {
    public final ClientResponse response;
    public final int mode;
    public final SpeedTestListener listener;

    public SpeedUpdateTask(SpeedTestListener listener, ClientResponse response, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void run() {
        ClientResponse response = this.response;
        SpeedTestListener listener = this.listener;
        switch (mode) {
            case 0:
                {
                    NetSpeedSpeedTestActivity activity = listener.activity;
                    // The same formatted string drives both the needle and the text, so both show
                    // the same rounded value.
                    String speed = "" + activity.decimalFormat.format(DataConverter.convertToMbps(response));
                    // decimalFormat writes '.' as the decimal point in every locale, as parseFloat
                    // needs.
                    activity.speedometer.speedTo(Float.parseFloat(speed));
                    activity.speedText.setText(speed);
                    activity.speedometer.setPointerColor(activity.getResources().getColor(2131034175));
                    activity.speedometer.setSpeedometerColor(activity.getResources().getColor(2131034175));
                    activity.speedLabelText.setTextColor(activity.getResources().getColor(2131034175));
                    activity.speedUnitText.setTextColor(activity.getResources().getColor(2131034175));
                    activity.progressIndicator.setTrackColor(activity.getResources().getColor(2131034175));
                    activity.arrowImage.setImageDrawable(activity.getResources().getDrawable(2131165398));
                    SpannableString string = new SpannableString(speed);
                    // The span covers the digits after the decimal point. For "12.34", indexOf
                    // gives 2, so characters 3 to 5 ("34") are drawn at 80% size in the accent
                    // colour. With no point, indexOf returns -1 and the span covers the whole
                    // string.
                    string.setSpan(new RelativeSizeSpan(0.8f), speed.indexOf(".") + 1, speed.length(), 33);
                    string.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131034175)), speed.indexOf(".") + 1,
                            speed.length(), 33);
                    activity.speedUnitText.setText(string);
                    return;
                }
            default:
                {
                    NetSpeedSpeedTestActivity activity = listener.activity;
                    activity.speedometer.speedTo(0.0f);
                    // Each upload progress report posts its own delayed task, so several of these
                    // tasks can be pending at once.
                    activity.handler.postDelayed(new UploadProgressTask(activity, response, 29, false), 2000L);
                    return;
                }
        }
    }
}
