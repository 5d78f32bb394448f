/*
 * Touch listener for the bar chart's day columns that hides the detail panel when a gesture ends,
 * whatever kind it was built with.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import in.adr.netspeed.activities.NetSpeedActivityBarchart;

/**
 * Kind 1: once a bar column was long-pressed, lifting the finger hides the bar chart's detail panel.
 */
public final class ChartTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public ChartTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            default: {
                int action = event.getActionMasked();
                // CANCEL is handled too: a gesture taken over by a parent view ends with it
                // instead of UP, and without this the panel would stay shown.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    ((NetSpeedActivityBarchart) target).detailPanel.setVisibility(View.GONE);
                }
                // The event is not consumed, so the column's long-click listener still gets the
                // gesture.
                return false;
            }
        }
    }
}
