/*
 * Converts one upload measurement to Mbps, formats it, and puts it on the speed test screen. The
 * speedometer moves to that value and the status and unit texts show it. The gauge, label, track
 * and arrow switch to the upload colour and icon. The switch has only a default branch, so kind
 * and flag never change what runs. It works on Android views, so it must run on the UI thread.
 */
package app.core;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import in.adr.netspeed.R;
import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

import net.measurementlab.ndt7.android.models.ClientResponse;
import net.measurementlab.ndt7.android.utils.DataConverter;

/**
 * Merged runnable. Kind 29 shows one upload progress report on the speed test screen: the gauge,
 * the upload figure, the centre figure, and the upload colours and icon.
 */
public final class UploadProgressTask implements Runnable {
    public final Object target;
    public final Object response;
    public final int kind;
    public final boolean flag;

    public UploadProgressTask(Object target, Object response, int kind, boolean flag) {
        this.target = target;
        this.response = response;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                NetSpeedSpeedTestActivity activity = (NetSpeedSpeedTestActivity) target;
                // Formatting first and then parsing that same string for the gauge keeps the
                // needle on exactly the rounded figure the texts show.
                String speed = "" + activity.decimalFormat.format(DataConverter.convertToMbps((ClientResponse) response));
                int color = activity.getResources().getColor(R.color.upload_color);
                activity.speedometer.speedTo(Float.parseFloat(speed));
                activity.statusText.setText(speed);
                activity.speedometer.setPointerColor(color);
                activity.speedometer.setSpeedometerColor(color);
                activity.speedLabelText.setTextColor(color);
                activity.progressIndicator.setTrackColor(color);
                activity.arrowImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_upload));
                SpannableString string = new SpannableString(speed);
                // Only the digits after the decimal point are shrunk to 80% and coloured: for
                // "12.34", indexOf(".") is 2, so the span runs from 3 to 5. With no point, indexOf
                // gives -1 and the span covers the whole string. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                string.setSpan(new RelativeSizeSpan(0.8f), speed.indexOf(".") + 1, speed.length(), 33);
                string.setSpan(new ForegroundColorSpan(color), speed.indexOf(".") + 1, speed.length(), 33);
                activity.speedUnitText.setText(string);
                activity.speedUnitText.setTextColor(color);
            }
        }
    }
}
