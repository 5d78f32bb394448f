/*
 * Shows this week's usage as bars and explains a day when it is long-pressed. onCreate binds
 * fourteen bars and the overview views to static fields, gives each day column a long-click
 * listener, and starts OverviewUpdateTask. refreshOverview reads the static dailyUsageList, whose
 * item 0 is Monday, and sets two bars for each of the seven days. getSelectedSummary maps a
 * pressed column back to its day index and formats that day's figures.
 */
package in.adr.netspeed.activities;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.netspeed.handlers.BarchartLongClickListener;
import app.netspeed.handlers.ClickAction;
import app.netspeed.handlers.OverviewUpdateTask;

import app.netusage.NetUsageUtil;

import in.adr.netspeed.R;

import j.j_2;

import java.text.ParseException;
import java.util.ArrayList;

import model.NetUsageItem;

/**
 * This week's usage, Monday to today: two bars a day (odd bars mobile, even bars Wi-Fi), scaled to
 * the week's largest figure. A long press on a day shows its summary until the finger lifts.
 */
@SuppressWarnings("deprecation")
public class NetSpeedActivityBarchart extends j_2 {

    // Day columns Monday to Sunday.
    public static final int[] DAY_COLUMNS = {2131296958, 2131296968, 2131296969, 2131296962, 2131296955, 2131296960, 2131296961};
    /**
     * The bars are static, so they are shared by all instances and hold the views of the activity
     * created last.
     */
    public static ProgressBar progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, progressBar6, progressBar7;
    public static ProgressBar progressBar8, progressBar9, progressBar10, progressBar11, progressBar12, progressBar13, progressBar14;
    /**
     * Raw list of NetUsageItem, one per day from Monday; a list shorter than seven leaves the
     * later days without data.
     */
    public static ArrayList dailyUsageList = new ArrayList();
    public static View refreshIcon;
    public static View overviewPrimary;
    public static View overviewSecondary;
    public TextView detailTitleText;
    public TextView detailValueText;
    public View detailPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barchart);
        progressBar1 = findViewById(R.id.barchart_bar1);
        progressBar2 = findViewById(R.id.barchart_bar2);
        progressBar3 = findViewById(R.id.barchart_bar3);
        progressBar4 = findViewById(R.id.barchart_bar4);
        progressBar5 = findViewById(R.id.barchart_bar5);
        progressBar6 = findViewById(R.id.barchart_bar6);
        progressBar7 = findViewById(R.id.barchart_bar7);
        progressBar8 = findViewById(R.id.barchart_bar8);
        progressBar9 = findViewById(R.id.barchart_bar9);
        progressBar10 = findViewById(R.id.barchart_bar10);
        progressBar11 = findViewById(R.id.barchart_bar11);
        progressBar12 = findViewById(R.id.barchart_bar12);
        progressBar13 = findViewById(R.id.barchart_bar13);
        progressBar14 = findViewById(R.id.barchart_bar14);
        refreshIcon = findViewById(R.id.barchart_refresh);
        overviewPrimary = findViewById(R.id.barchart_overview);
        overviewSecondary = findViewById(R.id.barchart_loading);
        detailPanel = findViewById(R.id.barchart_detail);
        detailTitleText = findViewById(R.id.barchart_detail_title);
        detailValueText = findViewById(R.id.barchart_detail_value);
        for (int column : DAY_COLUMNS) {
            findViewById(column).setOnLongClickListener(new BarchartLongClickListener(this));
        }
        refreshIcon.setOnClickListener(new ClickAction(this, 0));
        findViewById(R.id.barchart_back).setOnClickListener(new ClickAction(this, 1));
        new OverviewUpdateTask(this, 0).execute();
    }

    /**
     * {day name, figures} of the pressed column. Today's figures are the current cycle's (from the
     * reset time); earlier days show their bars' whole MiB.
     */
    public final String[] getSelectedSummary(View view) {
        int day = 0;
        // Only indices 0 to 5 are compared, so Sunday's column and any unknown view both end at
        // day 6.
        while (day < 6 && DAY_COLUMNS[day] != view.getId()) {
            day++;
        }
        String title = getResources().getStringArray(R.array.history_days)[day];
        // A day past the list's end gets the no-data text; for example Friday (4) when the list
        // holds only Monday to Wednesday.
        if (day >= dailyUsageList.size()) {
            return new String[]{title, getString(R.string.history_no_data)};
        }
        NetUsageItem item = (NetUsageItem) dailyUsageList.get(day);
        // Each MiB figure becomes bytes by multiplying by 1048576 (2^20), so 3 becomes 3145728;
        // secondMb is passed first and firstMb second.
        String[] figures = NetUsageUtil.formatBytes(item.secondMb * 1048576, item.firstMb * 1048576);
        // The last item counts as today, and its figures are replaced by element 2 of the mobile
        // and Wi-Fi query results. If a query throws, the stored MiB figures stay.
        if (day == dailyUsageList.size() - 1) {
            try {
                Long[] mobile = NetUsageUtil.queryMobileUsage(this);
                Long[] wifi = NetUsageUtil.queryWifiUsage(this);
                figures = NetUsageUtil.formatBytes(wifi[2], mobile[2]);
            } catch (RemoteException | ParseException e) {
                e.printStackTrace();
            }
        }
        // The three strings from formatBytes fill the summary's three placeholders in order.
        return new String[]{title, getString(R.string.history_summary, figures[0], figures[1], figures[2])};
    }

    public final void refreshOverview() {
        ProgressBar[] bars = {progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, progressBar6, progressBar7,
                progressBar8, progressBar9, progressBar10, progressBar11, progressBar12, progressBar13, progressBar14};
        // Starting at 1 keeps the divisions below from dividing by zero when the list is empty or
        // every figure is 0.
        long max = 1;
        for (Object o : dailyUsageList) {
            NetUsageItem item = (NetUsageItem) o;
            // One maximum over both series puts mobile and Wi-Fi bars on the same scale.
            max = Math.max(max, Math.max(item.firstMb, item.secondMb));
        }
        // All seven days are drawn every time; a day past the list's end uses a fresh
        // NetUsageItem.
        for (int day = 0; day < 7; day++) {
            NetUsageItem item = day < dailyUsageList.size() ? (NetUsageItem) dailyUsageList.get(day) : new NetUsageItem();
            // Day d fills bars 2d and 2d+1, so Tuesday (1) uses progressBar3 and progressBar4. The
            // value is a percentage of the maximum, multiplied before dividing in long arithmetic:
            // 250 of 1000 gives 25, and 999 of 1000 gives 99 instead of 0.
            bars[2 * day].setProgress((int) (item.firstMb * 100 / max));
            bars[2 * day + 1].setProgress((int) (item.secondMb * 100 / max));
        }
    }
}
