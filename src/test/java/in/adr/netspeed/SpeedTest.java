/*
 * Tests the speed-test screen and the live chart. The speed tests run against a local HTTP server
 * that serves the download and upload paths, and system properties point the measurement at it. A
 * full run must end with the results shown and the gauge reset, a stop must clear the screen, and
 * failed runs must end in the error toast. The chart tests fill the static SpeedHistory values
 * through setHistory and check labels, units, the axis and the limit line. Worker threads run in
 * real time, and runUntil advances the main looper's clock while it waits for them.
 */
package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import app.tasks.TaskRunner;

import com.sun.net.httpserver.HttpServer;

import history.SpeedHistory;

import in.adr.netspeed.activities.NetSpeedActivityChart;
import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedTest {
    private HttpServer server;
    /**
     * volatile because the server's handler threads read it while the test thread changes it.
     */
    private volatile int downloadStatus = 200;

    @Before
    public void startServer() throws Exception {
        // A speed-notification loop left by another test class would keep rewriting SpeedHistory.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Renaming ends such a loop, which is the same signal the chart's update thread gets
            // on pause in liveGraphUpdatesEverySecondAndStops.
            if (t.getName().equals("showNotification")) {
                t.setName("stopped");
            }
        }
        // Port 0 lets the system pick a free port, which is then read back for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ndt/v7/download", ex -> {
            // A 200 reply declares exactly 1 MiB (1 << 20), and sixteen 64 KiB writes fill it. Any
            // other status declares -1, meaning no body.
            ex.sendResponseHeaders(downloadStatus, downloadStatus == 200 ? 1 << 20 : -1);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; downloadStatus == 200 && i < 16; i++) {
                    out.write(new byte[1 << 16]);
                }
            }
        });
        server.createContext("/ndt/v7/upload", ex -> {
            try (InputStream in = ex.getRequestBody()) {
                // The upload body is read to the end before the empty 200 reply, so the client's
                // whole upload is taken in.
                while (in.read(new byte[1 << 16]) != -1) {
                }
            }
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        // The measurement finds the server through this host:port property.
        // failedMeasurementsEndInTheErrorToast clears it to make a run fail.
        System.setProperty("ndt7.server", "127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("ndt7.duration", "300");
    }

    @After
    public void stopServer() {
        // Puts back the default that fullRunShowsResultsAndTestAgain changes.
        Locale.setDefault(Locale.US);
        server.stop(0);
        System.clearProperty("ndt7.server");
        System.clearProperty("ndt7.duration");
    }

    /** Lets the test's worker threads run in real time (up to a minute, for a loaded machine) while the main looper's clock moves on. */
    private static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 3000 passes of 20 ms sleep add up to about a minute of real time. Each pass moves the
        // main looper 100 ms, so posted UI updates and timers run.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static NetSpeedSpeedTestActivity startAndFinishTest() throws InterruptedException {
        NetSpeedSpeedTestActivity a = MainScreenTest.openFromMain(R.id.buttonRefresh, NetSpeedSpeedTestActivity.class).get();
        a.startButton.performClick();
        // After 1250 ms of looper time the test is underway, with the start button hidden and the
        // progress indicator shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        assertEquals(View.GONE, a.startButton.getVisibility());
        assertEquals(View.VISIBLE, a.progressIndicator.getVisibility());
        runUntil(() -> a.resultLayout.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void startWithoutNetworkOnlyToastsAndBackCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network a start only shows a toast, and the start button stays visible.
        shadowOf(cm).setActiveNetworkInfo(null);
        NetSpeedSpeedTestActivity a = Robolectric.buildActivity(NetSpeedSpeedTestActivity.class).setup().get();
        a.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
        a.findViewById(R.id.backButton).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fullRunShowsResultsAndTestAgain() throws Exception {
        // A device language that writes decimal commas.
        Locale.setDefault(Locale.GERMANY);
        NetSpeedSpeedTestActivity a = startAndFinishTest();
        assertEquals(View.VISIBLE, a.resultLayout.getVisibility());
        assertEquals("TEST AGAIN", a.startButton.getText().toString());
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
        float down = Float.parseFloat(a.peakText.getText().toString());
        float up = Float.parseFloat(a.maxText.getText().toString());
        assertTrue(down > 0 && up > 0);
        // The large speed figure ends up showing the download peak.
        assertEquals(a.speedText.getText().toString(), a.peakText.getText().toString());
        // The gauge is back at zero with its sections cleared, the centre figure idle.
        assertEquals(0f, a.speedometer.speed, 0f);
        assertTrue(a.speedometer.sections.isEmpty());
        assertEquals("0.0", a.speedUnitText.getText().toString());
        assertEquals(View.INVISIBLE, a.progressIndicator.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void stopButtonResetsTheScreen() throws Exception {
        NetSpeedSpeedTestActivity a = startAndFinishTest();
        a.stopButton.performClick();
        assertEquals(View.GONE, a.resultLayout.getVisibility());
        assertEquals("0.0", a.speedText.getText().toString());
        assertEquals("0.0", a.statusText.getText().toString());
        TypedValue primary = new TypedValue();
        a.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(primary.data, a.speedometer.speedometerColor);
        assertEquals(primary.data, a.speedometer.pointerColor);
    }

    @Test
    public void liveGraphUpdatesEverySecondAndStops() throws Exception {
        // 1572864 bytes/s shows as "1.5 MB/s", and 1536 shows as "1 KB/s" because whole KB are
        // truncated. The 2048 KiB download peak becomes the 2048 limit line.
        setHistory(1572864L, 1536L, 2048L * 1024, 100L * 1024);
        ActivityController<NetSpeedActivityChart> c = MainScreenTest.openFromMain(R.id.cardExtra, NetSpeedActivityChart.class);
        NetSpeedActivityChart a = c.get();
        runUntil(() -> a.downloadEntries != null);
        assertEquals("1.5 MB/s", a.downloadSpeedView.getText().toString());
        assertEquals("1 KB/s", a.uploadSpeedView.getText().toString());
        chartdata.LineData data = a.chart.getData();
        assertEquals(2, data.dataSets.size());
        // Each of the two data sets plots all 300 history slots.
        assertEquals(300, data.dataSets.get(0).entries.size());
        assertEquals(2048f, a.chart.getAxisLeft().limitLines.get(0).limit, 0f);
        setHistory(512L, 0L, 0L, 0L);
        // The new 512 B/s value only shows up if the update thread is still polling SpeedHistory.
        runUntil(() -> "512 B/s".equals(a.downloadSpeedView.getText().toString()));
        assertEquals("512 B/s", a.downloadSpeedView.getText().toString());
        Thread t = a.updateThread;
        // Pausing renames the update thread to "stopped", and the thread then ends.
        c.pause();
        assertEquals("stopped", t.getName());
        t.join(10000);
        assertFalse(t.isAlive());
    }

    // ---- fault cases ----

    @Test
    public void failedMeasurementsEndInTheErrorToast() throws Exception {
        // A 500 on download makes the measurement fail. The second run fails for a different
        // reason, with no server property set.
        downloadStatus = 500;
        NetSpeedSpeedTestActivity a = Robolectric.buildActivity(NetSpeedSpeedTestActivity.class).setup().get();
        a.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong\nPlease test again!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.resultLayout.getVisibility());
        ShadowToast.reset();
        System.clearProperty("ndt7.server");
        a.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong\nPlease test again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void graphPicksUnitsAndAxisFromThePeak() throws Exception {
        ActivityController<NetSpeedActivityChart> c = Robolectric.buildActivity(NetSpeedActivityChart.class).setup();
        NetSpeedActivityChart a = c.get();
        // Pausing stops the update thread, so the chart changes only through the updates the loop
        // below runs itself.
        c.pause();
        // mex (KB/s) -> axis maximum and peak label
        long[][] cases = {{200, 256}, {240, 512}, {800, 1024}, {1000, 2048}, {1500, 2048}, {5000, 8192}};
        String[] labels = {"200 KB/s", "240 KB/s", "800 KB/s", "1,000 KB/s", "1.46 MB/s", "4.88 MB/s"};
        for (int i = 0; i < cases.length; i++) {
            setHistory(1048575L, 1024L, 0L, cases[i][0] * 1024);
            new TaskRunner(new TaskRunner(a, 16), 15).run();
            assertEquals(labels[i], (float) cases[i][1], a.chart.getAxisLeft().axisMaximum, 0f);
            assertEquals(labels[i], a.chart.getAxisLeft().limitLines.get(0).label);
            assertEquals(1, a.chart.getAxisLeft().limitLines.size());
            assertEquals(2, a.chart.getData().dataSets.size());
        }
        // 1048575 bytes/s is one byte short of 1 MiB, so the truncated figure is 1,023 KB/s rather
        // than 1 MB/s.
        assertEquals("1,023 KB/s", a.downloadSpeedView.getText().toString());
        assertEquals("1 KB/s", a.uploadSpeedView.getText().toString());
    }

    /**
     * Sets the current speeds and refills both 300-slot histories in place. The download peak goes
     * in the last slot, 299, and the upload peak in slot 150, with zeros everywhere else.
     */
    private static void setHistory(long down, long up, long downPeak, long upPeak) {
        SpeedHistory.downloadSpeed = down;
        SpeedHistory.uploadSpeed = up;
        ArrayList<Long> d = new ArrayList<>(Collections.nCopies(300, 0L));
        ArrayList<Long> u = new ArrayList<>(Collections.nCopies(300, 0L));
        d.set(299, downPeak);
        u.set(150, upPeak);
        SpeedHistory.downloadHistory.clear();
        SpeedHistory.downloadHistory.addAll(d);
        SpeedHistory.uploadHistory.clear();
        SpeedHistory.uploadHistory.addAll(u);
    }
}
