/*
 * Reloads the daily usage behind the bar chart screen's weekly overview on a background thread.
 * onPreExecute sets the alpha of two overview views according to fadeDirection. doInBackground
 * fetches usage for each day from Monday to today and stores it in the activity's static
 * dailyUsageList. onPostExecute then fades the primary view in and the secondary out, and redraws
 * the overview.
 */
package app.netspeed.handlers;

import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Log;

import app.netusage.NetUsageUtil;

import in.adr.netspeed.activities.NetSpeedActivityBarchart;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressWarnings({"deprecation", "unchecked"})
public final class OverviewUpdateTask extends AsyncTask {
    public final NetSpeedActivityBarchart activity;
    public final int fadeDirection;

    public OverviewUpdateTask(NetSpeedActivityBarchart activity, int fadeDirection) {
        super();
        this.activity = activity;
        this.fadeDirection = fadeDirection;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Log.d("FadeMove", "onPreExecute: update overview");
        // fadeDirection 0 fades the primary view out behind a visible secondary view. 1 shows the
        // primary at once with the secondary hidden. Other values leave both alphas alone.
        int i = this.fadeDirection;
        if (i == 0) {
            NetSpeedActivityBarchart.overviewPrimary.animate().alpha(0.0f);
            NetSpeedActivityBarchart.overviewSecondary.setAlpha(1.0f);
        } else if (i == 1) {
            NetSpeedActivityBarchart.overviewSecondary.setAlpha(0.0f);
            NetSpeedActivityBarchart.overviewPrimary.setAlpha(1.0f);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        NetSpeedActivityBarchart.overviewPrimary.animate().alpha(1.0f);
        NetSpeedActivityBarchart.overviewSecondary.animate().alpha(0.0f);
        this.activity.refreshOverview();
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        int[] currDays;
        Calendar instance = Calendar.getInstance();
        // Calendar field 7 is DAY_OF_WEEK, where 1 is Sunday and 2 is Monday, so each array runs
        // from Monday up to today. On Wednesday (4) it is {2, 3, 4}, and on Sunday it holds all
        // seven days with Sunday last.
        switch (instance.get(7)) {
            case 1:
                currDays = new int[]{2, 3, 4, 5, 6, 7, 1};
                break;
            case 2:
                currDays = new int[]{2};
                break;
            case 3:
                currDays = new int[]{2, 3};
                break;
            case 4:
                currDays = new int[]{2, 3, 4};
                break;
            case 5:
                currDays = new int[]{2, 3, 4, 5};
                break;
            case 6:
                currDays = new int[]{2, 3, 4, 5, 6};
                break;
            case 7:
                currDays = new int[]{2, 3, 4, 5, 6, 7};
                break;
            default:
                currDays = new int[]{0};
                break;
        }
        ArrayList arrayList = null;
        try {
            arrayList = NetUsageUtil.getDailyUsage(this.activity, currDays);
            // Stored statically so BarchartLongClickListener can check whether any usage has
            // loaded. If an exception is thrown, this store is skipped and the earlier list stays.
            NetSpeedActivityBarchart.dailyUsageList = arrayList;
            Log.d("FadeMove", "doInBackground: " + NetSpeedActivityBarchart.dailyUsageList.size());
            return arrayList;
        } catch (ParseException e) {
            e.printStackTrace();
            return arrayList;
        } catch (RemoteException e2) {
            e2.printStackTrace();
            return arrayList;
        }
    }
}
