/*
 * Robolectric tests of the daily usage list, its clear dialog and the weekly bar chart. setUp
 * installs NetworkStatsHost so recorded buckets feed the chart, and resets the static week list.
 * It also routes AsyncTask work into the background queue, so each test decides when the chart's
 * loader runs by calling runBackground. Helpers write the todaydata and monthdata preferences,
 * read back the list rows, and compute today's column and this week's Monday.
 */
package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import hoststats.NetworkStatsHost;
import in.adr.netspeed.activities.NetSpeedActivityBarchart;
import in.adr.netspeed.activities.NetSpeedDataUsageActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Byte counts are stored raw; the app shows them in MB and GB with 1024-based steps, as the
     * asserts below show.
     */
    private static final long MIB = 1048576L;
    // Day columns Monday to Sunday (pinned ids).
    private static final int[] COLUMNS = {2131296958, 2131296968, 2131296969, 2131296962, 2131296955, 2131296960, 2131296961};

    private Application app;
    // Background work of the bar chart's loader, run when the test says so.
    private final List<Runnable> background = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NetworkStatsHost.install(app);
        // dailyUsageList is static, so without this reset one test's week would leak into the
        // next.
        NetSpeedActivityBarchart.dailyUsageList = new ArrayList();
        // Tasks are queued instead of run, so a test sees the screen before and after the load.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    @After
    public void tearDown() {
        // Puts the default executor back so later tests are not captured.
        ShadowPausedAsyncTask.reset();
    }

    private void runBackground() {
        // Drains tasks in order, including any queued while others run, then idles the main looper
        // so the posted results reach the views.
        while (!background.isEmpty()) {
            background.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows the list shows: {day, Wi-Fi and mobile, total}. */
    private static List<String[]> rows(NetSpeedDataUsageActivity activity) {
        ListView list = activity.findViewById(R.id.history_list);
        ListAdapter adapter = list.getAdapter();
        List<String[]> rows = new ArrayList<>();
        // A null convertView makes the adapter inflate a fresh row for each position.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(new String[]{text(row, R.id.app_name), text(row, R.id.app_process_text), text(row, R.id.usage_text)});
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void archive(String day, String json) {
        app.getSharedPreferences("monthdata", 0).edit().putString(day, json).commit();
    }

    private void today(long wifi, long mobile) {
        app.getSharedPreferences("todaydata", 0).edit().putLong("WIFI_DATA", wifi).putLong("MOBILE_DATA", mobile).commit();
    }

    private static int todayIndex() {
        // Maps DAY_OF_WEEK (Sunday 1 to Saturday 7) to Monday 0 to Sunday 6: Monday gives
        // (2+5)%7=0, Sunday gives (1+5)%7=6.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * Moves back to this week's Monday and sets the clock to one second past midnight, so a bucket
     * stamped here lands within Monday.
     */
    private static long mondayMillis() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -todayIndex());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 1);
        return c.getTimeInMillis();
    }

    private static int progress(NetSpeedActivityBarchart chart, int bar) {
        // Bars are found by the resource name barchart_bar plus a number; going by the asserts,
        // day i has its mobile bar at 2i+1 and its Wi-Fi bar at 2i+2.
        return ((ProgressBar) chart.findViewById(chart.getResources().getIdentifier("barchart_bar" + bar, "id", chart.getPackageName()))).getProgress();
    }

    private static void touch(View view, int action) {
        // One pointer at (5,5) inside the view, with the current uptime as both the down time and
        // the event time.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    @Test
    public void dailyHistoryShowsTodayThenArchivedDaysNewestFirst() {
        // 5 MiB plus 2 MiB makes today's 7.00 MB total; the archived rows then prove the
        // newest-first order.
        today(5 * MIB, 2 * MIB);
        archive("01/03/2024", "{\"WIFI_DATA\":" + 512 * MIB + ",\"MOBILE_DATA\":" + 2048 * MIB + "}");
        archive("02/03/2024", "{\"WIFI_DATA\":" + 3 * MIB + ",\"MOBILE_DATA\":0}");
        NetSpeedDataUsageActivity history = MainScreenTest.openFromMain(R.id.cardWifi, NetSpeedDataUsageActivity.class).get();
        List<String[]> rows = rows(history);
        assertEquals(3, rows.size());
        assertEquals("Today", rows.get(0)[0]);
        assertEquals("Wi-Fi 5.00 MB · Mobile 2.00 MB", rows.get(0)[1]);
        assertEquals("7.00 MB", rows.get(0)[2]);
        assertEquals("02/03/2024", rows.get(1)[0]);
        assertEquals("3.00 MB", rows.get(1)[2]);
        assertEquals("01/03/2024", rows.get(2)[0]);
        // Past 1024 MB, figures read in GB.
        assertEquals("Wi-Fi 512.00 MB · Mobile 2.00 GB", rows.get(2)[1]);
        // 512 MiB plus 2048 MiB is 2560 MiB, which is 2.50 GB.
        assertEquals("2.50 GB", rows.get(2)[2]);

        history.findViewById(R.id.history_back).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void clearDialogNeedsATickThenClearsAndRefreshes() {
        today(5 * MIB, 2 * MIB);
        archive("02/03/2024", "{\"WIFI_DATA\":1,\"MOBILE_DATA\":1}");
        NetSpeedDataUsageActivity history = MainScreenTest.openFromMain(R.id.cardWifi, NetSpeedDataUsageActivity.class).get();
        history.findViewById(R.id.history_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Clear data usage", ((TextView) dialog.findViewById(2131296926)).getText().toString());

        // The first confirm press with no box ticked leaves the dialog open, makes a hidden view
        // visible and clears nothing, so both rows remain.
        dialog.findViewById(2131296749).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(2131296604).getVisibility());
        assertEquals(2, rows(history).size());

        // Only the ticked store is cleared: today's totals go, the archived day stays.
        ((CheckBox) dialog.findViewById(2131296435)).setChecked(true);
        dialog.findViewById(2131296749).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("todaydata", 0).getAll().isEmpty());
        List<String[]> rows = rows(history);
        assertEquals(2, rows.size());
        // Today's row remains with a zero total, because the cleared keys read as 0.
        assertEquals("0.00 MB", rows.get(0)[2]);
        assertEquals("02/03/2024", rows.get(1)[0]);

        // Cancel closes a fresh dialog without clearing anything.
        today(MIB, MIB);
        history.findViewById(R.id.history_clear).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(2131296692).performClick();
        assertFalse(again.isShowing());
        assertEquals(MIB, app.getSharedPreferences("todaydata", 0).getLong("WIFI_DATA", 0));
    }

    @Test
    public void barChartShowsTheWeekLongPressSummaryRefreshAndBack() {
        // Monday's mobile bucket is 3 MiB plus 1 MiB, giving 4 MiB; today's Wi-Fi bucket below is
        // 6 MiB plus 2 MiB, giving 8 MiB.
        NetworkStatsHost.record(ConnectivityManager.TYPE_MOBILE, mondayMillis(), 3 * MIB, MIB);
        NetworkStatsHost.record(ConnectivityManager.TYPE_WIFI, System.currentTimeMillis(), 6 * MIB, 2 * MIB);
        NetSpeedActivityBarchart chart = MainScreenTest.openFromMain(R.id.cardMobile, NetSpeedActivityBarchart.class).get();
        runBackground();
        int today = todayIndex();
        // The week list holds one entry per day from Monday to today, so its size is today's index
        // plus one.
        assertEquals(today + 1, NetSpeedActivityBarchart.dailyUsageList.size());
        // Bars scale to the week's largest figure: 8 MiB of Wi-Fi today, 4 MiB of mobile on Monday.
        assertEquals(50, progress(chart, 1));
        assertEquals(100, progress(chart, 2 * today + 2));

        View monday = chart.findViewById(COLUMNS[0]);
        monday.performLongClick();
        assertEquals(View.VISIBLE, chart.detailPanel.getVisibility());
        assertEquals("Monday", chart.detailTitleText.getText().toString());
        assertTrue(chart.detailValueText.getText().toString().contains("Mobile 4.00 MB"));
        // A move keeps the panel open; only lifting the finger hides it.
        touch(monday, MotionEvent.ACTION_MOVE);
        assertEquals(View.VISIBLE, chart.detailPanel.getVisibility());
        touch(monday, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, chart.detailPanel.getVisibility());

        // Today's summary is the current cycle's byte count.
        chart.findViewById(COLUMNS[today]).performLongClick();
        assertTrue(chart.detailValueText.getText().toString().startsWith("Wi-Fi 8.00 MB"));

        // 16 MiB of mobile today passes the old 8 MiB peak, so after the reload that bar becomes
        // the new 100.
        NetworkStatsHost.record(ConnectivityManager.TYPE_MOBILE, System.currentTimeMillis(), 16 * MIB, 0);
        chart.findViewById(R.id.barchart_refresh).performClick();
        runBackground();
        assertEquals(100, progress(chart, 2 * today + 1));

        chart.findViewById(R.id.barchart_back).performClick();
        assertTrue(chart.isFinishing());
    }

    @Test
    public void historyFaultCases() {
        // A malformed archive entry is skipped; the others still show.
        archive("03/03/2024", "not json");
        archive("04/03/2024", "{\"WIFI_DATA\":0,\"MOBILE_DATA\":" + MIB + "}");
        // Built directly rather than from the main screen, with no today row saved, so the list
        // shows the zero today row plus the one valid day.
        NetSpeedDataUsageActivity history = Robolectric.buildActivity(NetSpeedDataUsageActivity.class).setup().get();
        List<String[]> rows = rows(history);
        assertEquals(2, rows.size());
        assertEquals("04/03/2024", rows.get(1)[0]);

        // A long press before the week is loaded opens no panel; a day not yet reached says so.
        NetSpeedActivityBarchart chart = Robolectric.buildActivity(NetSpeedActivityBarchart.class).setup().get();
        chart.findViewById(COLUMNS[0]).performLongClick();
        assertEquals(View.GONE, chart.detailPanel.getVisibility());
        // The week is loaded only here, after the first long press has been checked.
        runBackground();
        chart.findViewById(COLUMNS[6]).performLongClick();
        assertEquals(View.VISIBLE, chart.detailPanel.getVisibility());
        assertEquals("Sunday", chart.detailTitleText.getText().toString());
        // On a Sunday the last column is today and may have data, so the text is checked only on
        // other days.
        if (todayIndex() < 6) {
            assertEquals("No usage yet", chart.detailValueText.getText().toString());
        }
    }
}
