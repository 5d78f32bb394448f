/*
 * Drives the main screen of the app under Robolectric, checking the data totals it shows, the
 * screens and menu actions it starts, the exit dialog and the first-run auto-start prompt. Tests
 * write shared preferences and Robolectric's device brand and maker before a launch, then read the
 * views, dialogs, toasts and started intents from the Robolectric shadows. Posted work only runs
 * when a test idles the main looper, so most steps idle it after a click before checking.
 * openFromMain is static and package-visible so other tests can reach a screen the way a user
 * does.
 */
package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import in.adr.netspeed.activities.NetSpeedActivityBarchart;
import in.adr.netspeed.activities.NetSpeedActivityChart;
import in.adr.netspeed.activities.NetSpeedDataUsageActivity;
import in.adr.netspeed.activities.NetSpeedMainActivity;
import in.adr.netspeed.activities.NetSpeedSettingsActivity;
import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The store page link that the share text, rate action and exit dialog are all checked
     * against.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=in.adr.netspeed";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from the same generic device; firstRunOn overrides this before a launch
        // when a brand matters.
        ShadowBuild.setBrand("generic");
        ShadowBuild.setManufacturer("generic");
    }

    private NetSpeedMainActivity launch() {
        return Robolectric.buildActivity(NetSpeedMainActivity.class).setup().get();
    }

    private void today(long wifiBytes, long mobileBytes) {
        // commit() writes synchronously, so the screen sees the totals as soon as it is built.
        app.getSharedPreferences("todaydata", 0).edit().putLong("WIFI_DATA", wifiBytes).putLong("MOBILE_DATA", mobileBytes).commit();
    }

    private static String text(NetSpeedMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        // No active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private void firstRunOn(String brand, String manufacturer) {
        ShadowBuild.setBrand(brand);
        ShadowBuild.setManufacturer(manufacturer);
        // Sets the first-run flag in the same preferences the app clears once it handles the
        // prompt.
        app.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", true).commit();
    }

    private static Intent pressAllow(NetSpeedMainActivity a) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        // The click's handlers are posted, so the looper is idled before reading the started
        // intent, which is null if nothing started.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTodaysFiguresInMbAndGbAndRefreshesThem() throws Exception {
        // 1572864000 bytes is 1500 MB and 1500 / 1024 is about 1.4648, shown as "1.46" GB; 1023 MB
        // is under 1024 so it stays in MB.
        today(1572864000L, 1023L * 1048576);
        ActivityController<NetSpeedMainActivity> screen = Robolectric.buildActivity(NetSpeedMainActivity.class).setup();
        NetSpeedMainActivity a = screen.get();
        assertEquals("1.46", text(a, R.id.wifiDataText));
        assertEquals(" GB", text(a, R.id.wifiDataUnitText));
        assertEquals("1023", text(a, R.id.mobileDataText));
        assertEquals(" MB", text(a, R.id.mobileDataUnitText));

        // The refresh loop picks up new totals; exactly 1024 MB reads as GB.
        today(0L, 1024L * 1048576);
        // The totals are refreshed by a background loop, so the check polls for up to 300 × 100
        // ms, about 30 s, and idles the looper each time so posted view updates run.
        for (int i = 0; i < 300 && !"1".equals(text(a, R.id.mobileDataText)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0", text(a, R.id.wifiDataText));
        assertEquals(" MB", text(a, R.id.wifiDataUnitText));
        assertEquals("1", text(a, R.id.mobileDataText));
        assertEquals(" GB", text(a, R.id.mobileDataUnitText));

        // Leaving the screen ends the refresh loop, and coming back starts it again.
        Thread loop = a.updateThread;
        // Pausing must end the loop, and join waits up to 5 s for that thread to exit.
        screen.pause();
        loop.join(5000);
        assertFalse(loop.isAlive());
        screen.resume();
        // Resume starts a new thread, so updateThread now refers to a different, live one.
        assertTrue(a.updateThread.isAlive());
        a.updateThread.setName("stopped");
    }

    /** Opens the main screen, clicks one of its actions and builds the screen it starts, as a user reaches it. */
    static <T extends Activity> ActivityController<T> openFromMain(int action, Class<T> screen) {
        NetSpeedMainActivity main = Robolectric.buildActivity(NetSpeedMainActivity.class).setup().get();
        main.updateThread.setName("stopped");
        main.findViewById(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the main screen sent, so it receives the same extras
        // a real user would get.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void eachActionOpensItsScreen() {
        NetSpeedMainActivity a = launch();
        // Each view is paired by position with the screen it must open.
        int[] views = {R.id.cardWifi, R.id.cardMobile, R.id.buttonRefresh, R.id.cardExtra, R.id.cardSettings};
        Class<?>[] screens = {NetSpeedDataUsageActivity.class, NetSpeedActivityBarchart.class,
                NetSpeedSpeedTestActivity.class, NetSpeedActivityChart.class, NetSpeedSettingsActivity.class};
        for (int i = 0; i < views.length; i++) {
            a.findViewById(views[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    private static PopupMenu openMenu(NetSpeedMainActivity a) {
        a.findViewById(R.id.buttonShare).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Checks the popup is showing before any item is picked.
        assertTrue(shadowOf(popup).isShowing());
        return popup;
    }

    private static void pick(PopupMenu popup, int id) {
        // Calls the menu's click listener directly with the item, as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    @Test
    public void shareMenuRatesSharesAndShowsThePolicy() {
        NetSpeedMainActivity a = launch();
        PopupMenu popup = openMenu(a);
        assertEquals(4, popup.getMenu().size());

        pick(popup, R.id.menu_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, so it is unpacked before its action and text
        // are checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        pick(popup, R.id.menu_rate);
        assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());

        pick(popup, R.id.menu_more_apps);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));

        pick(popup, R.id.privacyPolicy);
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(policy.isShowing());
        // The positive button closes the policy dialog once the looper has run.
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(policy.isShowing());
    }

    @Test
    public void backOpensTheExitDialog() {
        NetSpeedMainActivity a = launch();
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.rateButton).performClick();
        assertFalse(exit.isShowing());
        assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());

        a.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exitButton).performClick();
        assertFalse(exit.isShowing());
        // Exit moves the task to the back and does not finish the activity.
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertFalse(a.isFinishing());
    }

    @Test
    public void firstRunPromptOpensTheAutoStartScreen() {
        firstRunOn("xiaomi", "Xiaomi");
        NetSpeedMainActivity a = launch();
        Intent oem = pressAllow(a);
        assertEquals("com.miui.securitycenter", oem.getComponent().getPackageName());
        // Answering the prompt clears the first-run flag.
        assertFalse(app.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));
    }

    @Test
    public void autoStartPromptFaults() {
        // Each brand opens its own maker's screen (the indices once pointed elsewhere).
        firstRunOn("Honor", "HONOR");
        assertEquals("com.huawei.systemmanager", pressAllow(launch()).getComponent().getPackageName());
        firstRunOn("generic", "vivo");
        assertEquals("com.vivo.permissionmanager", pressAllow(launch()).getComponent().getPackageName());

        // A device without that screen: the click is caught, the screen stays.
        firstRunOn("Letv", "Letv");
        NetSpeedMainActivity a = launch();
        // Makes startActivity fail when no activity can handle the intent, as on a device without
        // the maker's screen.
        shadowOf(app).checkActivities(true);
        assertNull(pressAllow(a));
        assertFalse(a.isFinishing());
        shadowOf(app).checkActivities(false);

        // Not the first run any more, another brand, or offline: no prompt, and offline keeps the first run.
        ShadowAlertDialog.reset();
        launch();
        firstRunOn("samsung", "samsung");
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // For a brand with no prompt the first-run flag is still cleared.
        assertFalse(app.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));
        firstRunOn("xiaomi", "Xiaomi");
        offline();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Offline the prompt is skipped and the flag is kept, so the prompt can appear on a later
        // online launch.
        assertTrue(app.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", false));
    }

    @Test
    public void menuFaults() {
        NetSpeedMainActivity a = launch();
        PopupMenu popup = openMenu(a);
        // No store app: rating tells the user instead of failing.
        shadowOf(app).checkActivities(true);
        pick(popup, R.id.menu_rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);
        // Offline: the policy page is not opened.
        offline();
        ShadowAlertDialog.reset();
        pick(popup, R.id.privacyPolicy);
        // No dialog is shown offline, only the connection toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Check Internet Connection try again", ShadowToast.getTextOfLatestToast());
    }
}
