package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import hoststats.NetworkStatsHost;
import in.adr.netspeed.activities.NetSpeedSettingsActivity;
import in.adr.netspeed.activities.NetSpeedSplashActivity;
import in.adr.netspeed.services.NetSpeedDataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's entry points and the activity base's default back, as the system reaches them. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NetworkStatsHost.install(app);
    }

    @Test
    public void launcherIconOpensTheSplashScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(NetSpeedSplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(NetSpeedSplashActivity.class, launch).setup().get();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void bootAndTheMainScreenBroadcastStartTheService() {
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, "com.creative.infotech.internetspeedmeter"}) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull(action, started);
            assertEquals(NetSpeedDataService.class.getName(), started.getComponent().getClassName());
        }
        // Another action reaches no receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void backOnAScreenWithoutBackHandlerClosesIt() {
        NetSpeedSettingsActivity settings = Robolectric.buildActivity(NetSpeedSettingsActivity.class).setup().get();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
