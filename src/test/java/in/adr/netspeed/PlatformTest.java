/*
 * Checks that the manifest's receiver starts NetSpeedDataService for a boot-completed broadcast
 * and for the main screen's own broadcast action, and that an unrelated action such as the time
 * tick starts nothing.
 */
package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import in.adr.netspeed.services.NetSpeedDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's receiver, as the system reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Test
    public void bootAndTheMainScreenBroadcastStartTheService() {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, "com.creative.infotech.internetspeedmeter"}) {
            app.sendBroadcast(new Intent(action));
            // Receivers run on the main looper, so it has to be idled before the queue of started
            // services is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedService takes the entry off the queue, so each loop pass sees only the
            // start its own broadcast caused.
            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull(action, started);
            assertEquals(NetSpeedDataService.class.getName(), started.getComponent().getClassName());
        }
        // Another action reaches no receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
