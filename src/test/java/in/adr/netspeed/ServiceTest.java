/*
 * Drives NetSpeedDataService and the push-message service under Robolectric and checks their
 * notifications, the daily usage stored in the "todaydata" and "monthdata" preferences, and how
 * the service gets started again. setUp resets the static traffic counters, the running flag and
 * the network statistics, and sets fixed device byte counts. The service() and tick() helpers stop
 * the background loop and then feed each update a known byte delta, so every speed in a title can
 * be worked out by hand. The remaining tests cover restarts through an alarm, the receiver and
 * periodic work, plus push messages and a missing permission.
 */
package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import hoststats.NetworkStatsHost;
import in.adr.netspeed.activities.NetSpeedMainActivity;
import in.adr.netspeed.broadcast.NetSpeedDataReceiver;
import in.adr.netspeed.fcm.MyFirebaseMessagingService;
import in.adr.netspeed.services.NetSpeedDataService;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    private Application app;

    @Before
    public void setUp() {
        // Every test starts with an empty statistics list, zeroed counters, serviceRunning false
        // and a null static field, so nothing one test leaves behind changes the next.
        app = RuntimeEnvironment.getApplication();
        NetworkStatsHost.install(app);
        traffic.TrafficCounters.rxTotal = 0;
        traffic.TrafficCounters.txTotal = 0;
        NetSpeedDataService.serviceRunning = false;
        N3.c_2.q = null;
        // These base counts are the fixed starting point that tick() adds to.
        ShadowTrafficStats.setTotalRxBytes(100000);
        ShadowTrafficStats.setTotalTxBytes(50000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
    }

    private SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return app.getSharedPreferences(name, 0);
    }

    /** Creates the service and stops its once-a-second thread, so each update is the test's own call. */
    private NetSpeedDataService service() throws InterruptedException {
        NetSpeedDataService service = Robolectric.buildService(NetSpeedDataService.class).create().get();
        // The background loop stops once the thread is renamed and interrupted. The join waits for
        // that, so no background update can overwrite a notification between the test's own calls.
        service.notificationThread.setName("stopped");
        service.notificationThread.interrupt();
        service.notificationThread.join();
        // Zeroed counters followed by one update give the service a baseline before any tick.
        traffic.TrafficCounters.rxTotal = 0;
        traffic.TrafficCounters.txTotal = 0;
        service.updateNotification();
        return service;
    }

    /** Adds bytes to the device counters, then runs one update of the service. */
    private Notification tick(NetSpeedDataService service, int rx, int tx) {
        // The device counters become base plus delta while the stored previous totals are set back
        // to the base, so the update sees exactly rx and tx bytes for this second. For example, rx
        // 2048 gives "2 KB/S".
        ShadowTrafficStats.setTotalRxBytes((int) (100000 + rx));
        ShadowTrafficStats.setTotalTxBytes((int) (50000 + tx));
        traffic.TrafficCounters.rxTotal = 100000;
        traffic.TrafficCounters.txTotal = 50000;
        service.updateNotification();
        return shadowOf(service).getLastForegroundNotification();
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /**
     * This is the same dd/MM/yyyy form the service stores under today_date, which the tests
     * compare against.
     */
    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }

    @Test
    public void notificationShowsSpeedTitleAndTodaysUsageText() throws Exception {
        // Separate up and down speeds, Wi-Fi usage only, and no lock-screen display.
        prefs("appdata").edit().putBoolean("SHOW_UP_DOWN_SPEED", true).putBoolean("SHOW_WIFI_DATA", true)
                .putBoolean("SHOW_MOBILE_DATA", false).putBoolean("LOCKSCREEN", false).commit();
        // 2 MB received plus 1 MB sent on Wi-Fi earlier today gives "Wifi: 3MB" in the text.
        NetworkStatsHost.record(ConnectivityManager.TYPE_WIFI, System.currentTimeMillis() - 1, 2 * 1048576, 1048576);
        NetSpeedDataService service = service();
        Notification n = tick(service, 2048, 2 * 1048576);
        assertEquals("Download \u2193 2 KB/S  Upload \u2191 2 MB/S", title(n));
        assertEquals("  Wifi: 3MB  ", text(n));
        // With LOCKSCREEN false the notification is hidden on the lock screen, and it is shown in
        // the foreground with id 1.
        assertEquals(Notification.VISIBILITY_SECRET, n.visibility);
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void noNotificationWhenNotificationFlagIsOff() throws Exception {
        prefs("appdata").edit().putBoolean("NOTIFICATION", false).commit();
        NetSpeedDataService service = service();
        tick(service, 5000, 0);
        // With the NOTIFICATION flag off the service leaves the foreground and posts nothing at
        // all.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void storesTodaysMobileAndWifiTotalsFromNetworkStatistics() throws Exception {
        long now = System.currentTimeMillis();
        NetworkStatsHost.record(ConnectivityManager.TYPE_MOBILE, now - 1, 1000, 500);
        NetworkStatsHost.record(ConnectivityManager.TYPE_WIFI, now - 1, 4000, 2000);
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // This Wi-Fi entry falls an hour before today's midnight, outside the query window. The
        // stored totals are therefore mobile 1000+500=1500 and Wi-Fi 4000+2000=6000, without the
        // 9999s.
        NetworkStatsHost.record(ConnectivityManager.TYPE_WIFI, midnight.getTimeInMillis() - 3600000, 9999, 9999);
        service();
        assertEquals(today(), prefs("todaydata").getString("today_date", null));
        assertEquals(1500, prefs("todaydata").getLong("MOBILE_DATA", 0));
        assertEquals(6000, prefs("todaydata").getLong("WIFI_DATA", 0));
        // No day has changed yet, so nothing has been archived.
        assertEquals(0, prefs("monthdata").getAll().size());
    }

    @Test
    public void dayChangeArchivesThePreviousDayIntoMonthdata() throws Exception {
        NetworkStatsHost.record(ConnectivityManager.TYPE_WIFI, System.currentTimeMillis() - 1, 7, 0);
        NetSpeedDataService service = service();
        // Backdating the stored date makes the next update treat the day as changed.
        prefs("todaydata").edit().putString("today_date", "01/01/2020").putLong("WIFI_DATA", 111)
                .putLong("MOBILE_DATA", 222).commit();
        // The update stores the old day's values as a JSON object under its date in "monthdata",
        // writes today's date and removes the old totals. It then takes one more update to write
        // today's Wi-Fi total of 7.
        service.updateNotification();
        JSONObject day = new JSONObject(prefs("monthdata").getString("01/01/2020", "{}"));
        assertEquals(111, day.getLong("WIFI_DATA"));
        assertEquals(222, day.getLong("MOBILE_DATA"));
        assertEquals(today(), prefs("todaydata").getString("today_date", null));
        assertFalse(prefs("todaydata").contains("WIFI_DATA"));
        service.updateNotification();
        assertEquals(7, prefs("todaydata").getLong("WIFI_DATA", 0));
    }

    private void assertServiceStarted() {
        // Takes one entry off the started-service queue and checks that it targets
        // NetSpeedDataService.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(NetSpeedDataService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void swipedAwayOrDestroyedServiceIsStartedAgain() throws Exception {
        // Built without service(), so the once-a-second thread keeps running until destroy.
        ServiceController<NetSpeedDataService> controller = Robolectric.buildService(NetSpeedDataService.class).create();
        Thread thread = controller.get().notificationThread;
        // Swiping the task away sets an alarm that starts the service again.
        controller.get().onTaskRemoved(new Intent());
        // Sending the alarm's PendingIntent stands for the alarm going off.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        assertServiceStarted();
        // Destroying ends the once-a-second loop, and the receiver starts the service again.
        controller.destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
        // After destroy the restart arrives as a broadcast, so the main looper has to be idled
        // before the running flag and the start can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NetSpeedDataService.serviceRunning);
        assertServiceStarted();
    }

    @Test
    public void periodicWorkFromMainScreenStartsTheStoppedService() {
        prefs("appdata").edit().putBoolean("START_BOOT", false).commit();
        // However often the screen is created, one periodic worker runs.
        Robolectric.buildActivity(NetSpeedMainActivity.class).setup().recreate();
        while (shadowOf(app).getNextStartedService() != null) {
        }
        NetSpeedDataService.serviceRunning = true;
        // While serviceRunning is true, fifteen minutes of periodic work start nothing. Once it is
        // false, the next fifteen minutes start the service exactly once, which shows that only
        // one worker was scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertNull(shadowOf(app).getNextStartedService());
        NetSpeedDataService.serviceRunning = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertServiceStarted();
        assertNull(shadowOf(app).getNextStartedService());
    }

    private int push(String title, String body) {
        // The extras use the "gcm.n." keys under which Firebase messages carry notification title
        // and body. A null argument leaves the key out. The return value is how many notifications
        // are now posted.
        Intent message = new Intent(app, MyFirebaseMessagingService.class);
        if (title != null) {
            message.putExtra("gcm.n.title", title);
        }
        if (body != null) {
            message.putExtra("gcm.n.body", body);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void pushMessagePostsNotificationWithTitleAndBody() {
        assertEquals(1, push("Hello", "Your data report"));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Hello", title(n));
        assertEquals("Your data report", text(n));
        // A posted push message uses the "notify" channel.
        assertEquals("notify", n.getChannelId());
    }

    @Test
    public void pushMessageDroppedWithoutBodyOrPermission() {
        // A title with no body posts nothing, and with POST_NOTIFICATIONS denied even a full
        // message posts nothing.
        assertEquals(0, push("Only a title", null));
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(0, push("Hello", "Body"));
    }

    @Test
    public void speedTitleUnitsAndUsageTextRules() throws Exception {
        // With SHOW_UP_DOWN_SPEED false the title shows one combined speed, download plus upload:
        // 300+200 gives "Speed 500 B/S".
        prefs("appdata").edit().putBoolean("SHOW_UP_DOWN_SPEED", false).putBoolean("SHOW_WIFI_DATA", true)
                .putBoolean("SHOW_MOBILE_DATA", true).commit();
        // 1610612736 bytes is 1.5 × 1024³, which the text shows as "1.5GB". No mobile traffic is
        // recorded, so mobile shows "0MB" and comes before Wi-Fi.
        NetworkStatsHost.record(ConnectivityManager.TYPE_WIFI, System.currentTimeMillis() - 1, 1610612736L, 0);
        NetSpeedDataService service = service();
        assertEquals("Speed 500 B/S", title(tick(service, 300, 200)));
        // Whole KB, truncated: 5000 B/s is 4 KB/S.
        assertEquals("Speed 4 KB/S", title(tick(service, 5000, 0)));
        Notification n = tick(service, 1048576, 524288);
        // 1048576+524288 = 1572864 bytes, which is 1.5 × 1024², so the title reads "1.5 MB/S".
        assertEquals("Speed 1.5 MB/S", title(n));
        assertEquals("Mobile: 0MB  Wifi: 1.5GB  ", text(n));
        // The download history holds 300 values, and the newest speed ends up at the last index,
        // 299.
        assertEquals(1048576L, (long) history.SpeedHistory.downloadHistory.get(299));
        prefs("appdata").edit().putBoolean("SHOW_WIFI_DATA", false).putBoolean("SHOW_MOBILE_DATA", false).commit();
        // With both usage flags off the text is empty.
        assertEquals("", text(tick(service, 0, 0)));
    }

    @Test
    public void missingPhoneStatePermissionShowsToast() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        service();
        // The toast is posted to the main looper, so it only exists after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You don't have READ_PHONE_STATE permission", ShadowToast.getTextOfLatestToast());
    }
}
