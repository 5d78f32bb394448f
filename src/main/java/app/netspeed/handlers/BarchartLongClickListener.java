/*
 * Handles a long press on one of the bar chart's views. Once daily usage has been loaded, it asks
 * the activity for a title and value describing the pressed view and shows them in the detail
 * panel. It then attaches a ChartTouchListener to that view. It reads static progress bars and the
 * static dailyUsageList of NetSpeedActivityBarchart; OverviewUpdateTask fills that list, so no
 * details appear before that task has run.
 */
package app.netspeed.handlers;

import android.view.View;

import app.touch.ChartTouchListener;

import in.adr.netspeed.activities.NetSpeedActivityBarchart;

public final class BarchartLongClickListener implements View.OnLongClickListener {
    public final NetSpeedActivityBarchart activity;

    public BarchartLongClickListener(NetSpeedActivityBarchart activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        NetSpeedActivityBarchart activity = this.activity;
        // the outcome of these range checks is not used further
        boolean withinRange = false;
        if (view.getId() == 2131296958) {
            withinRange = (NetSpeedActivityBarchart.progressBar1.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar2.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar1.getProgress() < 20.0f || NetSpeedActivityBarchart.progressBar2.getProgress() < 20.0f) ? false : true;
        } else if (view.getId() == 2131296968) {
            withinRange = (NetSpeedActivityBarchart.progressBar3.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar4.getProgress() < 90.0f) ? false : true;
        } else if (view.getId() == 2131296969) {
            withinRange = (NetSpeedActivityBarchart.progressBar5.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar6.getProgress() < 90.0f) ? false : true;
        } else if (view.getId() == 2131296962) {
            withinRange = (NetSpeedActivityBarchart.progressBar7.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar8.getProgress() < 90.0f) ? false : true;
        } else if (view.getId() == 2131296955) {
            withinRange = (NetSpeedActivityBarchart.progressBar9.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar10.getProgress() < 90.0f) ? false : true;
        } else if (view.getId() == 2131296960) {
            withinRange = (NetSpeedActivityBarchart.progressBar11.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar12.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar11.getProgress() < 20.0f || NetSpeedActivityBarchart.progressBar12.getProgress() < 20.0f) ? false : true;
        } else if (view.getId() == 2131296961) {
            withinRange = (NetSpeedActivityBarchart.progressBar13.getProgress() > 90.0f || NetSpeedActivityBarchart.progressBar14.getProgress() < 90.0f) ? false : true;
        }
        // The list is filled by OverviewUpdateTask.doInBackground. An empty list means there is no
        // usage to describe, so the detail panel keeps whatever it showed before.
        if (NetSpeedActivityBarchart.dailyUsageList.size() > 0) {
            try {
                // Index 0 of the summary goes to the title and index 1 to the value. A null
                // anywhere in this chain lands in the catch below, which only prints the stack
                // trace and leaves the panel as it was.
                String[] selectedSummary = activity.getSelectedSummary(view);
                activity.detailTitleText.setText(selectedSummary[0]);
                activity.detailValueText.setText(selectedSummary[1]);
                activity.detailPanel.setVisibility(View.VISIBLE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // A new ChartTouchListener is attached on every long press, replacing any earlier touch
        // listener on this view.
        view.setOnTouchListener(new ChartTouchListener(this.activity, 1));
        // Returning false leaves the long press unconsumed, so the view's normal press handling
        // still runs after it.
        return false;
    }
}
