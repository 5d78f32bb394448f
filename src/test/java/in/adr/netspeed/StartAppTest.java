package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import hoststats.NetworkStatsHost;
import in.adr.netspeed.activities.NetSpeedMainActivity;
import in.adr.netspeed.activities.NetSpeedPermissionActivity;
import in.adr.netspeed.activities.NetSpeedSplashActivity;
import in.adr.netspeed.services.NetSpeedDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

/**
 * The start: Robolectric is the host. It installs the host stand-ins, launches the splash, lets its
 * countdown run out, follows the screens it opens (giving the permission gate's two grants the way a
 * user does) to the main screen, and prints what the main screen shows.
 * Run: mvn -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsAtTheSplashAndReachesTheMainScreen() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        NetworkStatsHost.install(app);
        long now = System.currentTimeMillis();
        NetworkStatsHost.record(ConnectivityManager.TYPE_WIFI, now - 1000, 300L << 20, 20L << 20);
        NetworkStatsHost.record(ConnectivityManager.TYPE_MOBILE, now - 1000, 40L << 20, 2L << 20);
        ShadowTrafficStats.setTotalRxBytes(342 << 20);
        ShadowTrafficStats.setTotalTxBytes(22 << 20);

        // The launcher icon's intent opens the splash; its countdown leaves it after about five seconds.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(NetSpeedSplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(NetSpeedSplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The permission gate: step one asks for the runtime permissions, the user allows them.
        NetSpeedPermissionActivity gate = follow(splash, NetSpeedPermissionActivity.class).get();
        gate.layoutStepOne.performClick();
        String[] asked = shadowOf(gate).getLastRequestedPermission().requestedPermissions;
        shadowOf((Application) app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        gate.onRequestPermissionsResult(shadowOf(gate).getLastRequestedPermission().requestCode, asked, granted);
        // Step two opens the usage-access settings, where the user turns access on and comes back.
        gate.layoutStepTwo.performClick();
        Intent settings = shadowOf(gate).getNextStartedActivityForResult().intent;
        ShadowAppOpsManager appOps = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        appOps.setMode("android:get_usage_stats", app.getApplicationInfo().uid, app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(gate).receiveResult(settings, Activity.RESULT_OK, null);
        gate.onResume();
        gate.continueButton.performClick();

        NetSpeedMainActivity main = follow(gate, NetSpeedMainActivity.class).get();
        // The host starts the service the main screen asked for; it stores today's totals from the
        // network statistics, and the main screen's refresh loop shows them.
        Intent service = shadowOf((Application) app).getNextStartedService();
        ServiceController<NetSpeedDataService> running =
                Robolectric.buildService(NetSpeedDataService.class, service).create().startCommand(0, 1);
        // The service's and the screen's loops run on their own threads: wait for them, not for a fixed time.
        for (int i = 0; i < 1200 && !"320".equals(main.wifiDataText.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder shown = new StringBuilder();
        collect(main.getWindow().getDecorView(), shown);
        System.out.println("Main screen shows:" + shown);
        running.destroy();
        assertEquals("320", main.wifiDataText.getText().toString());
        assertEquals("42", main.mobileDataText.getText().toString());
    }

    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
