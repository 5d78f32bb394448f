/*
 * Handles two clicks on the data-usage screen, chosen by mode. Mode 0 acts as the back button. Any
 * other mode builds and shows a title-less dialog for clearing data. Its views are looked up by
 * id, and a ClearDataListener gets both check boxes plus the error views, so it can act and report
 * inside the same dialog. The cancel button reuses ActionClickListener kind 0 to dismiss it.
 */
package app.netspeed.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import in.adr.netspeed.activities.NetSpeedDataUsageActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final NetSpeedDataUsageActivity activity;

    public ActivityClickListener(NetSpeedDataUsageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default: {
                NetSpeedDataUsageActivity activity = this.activity;
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(2131492922);
                // Touches outside the dialog don't close it, but the back key still cancels it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                TextView titleText = dialog.findViewById(2131296926);
                MaterialCheckBox todayCheckBox = dialog.findViewById(2131296435);
                MaterialCheckBox monthCheckBox = dialog.findViewById(2131296436);
                LinearLayout errorLayout = dialog.findViewById(2131296604);
                TextView errorText = dialog.findViewById(2131296932);
                View clearButton = dialog.findViewById(2131296749);
                View cancelButton = dialog.findViewById(2131296692);
                titleText.setText(activity.getResources().getString(2131886363));
                // The dialog is passed in so the clear listener can close it or show an error in
                // it.
                clearButton.setOnClickListener(new ClearDataListener(activity, todayCheckBox, monthCheckBox, dialog, errorLayout, errorText));
                cancelButton.setOnClickListener(new ActionClickListener(dialog, 0));
                dialog.show();
                return;
            }
        }
    }
}
