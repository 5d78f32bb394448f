/*
 * Robolectric tests of the permission gate, its policy dialog and the settings screen. Every test
 * starts with the get_usage_stats app op at MODE_DEFAULT. grantPhone and setUsageAccess turn on
 * the two grants the gate looks for. assertStarted checks that a screen sent the expected intent
 * and finished itself. The settings tests read flags from the appdata preferences, where flag
 * treats an absent key as true.
 */
package in.adr.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.consentui.AppContainer;

import in.adr.netspeed.activities.NetSpeedMainActivity;
import in.adr.netspeed.activities.NetSpeedPermissionActivity;
import in.adr.netspeed.activities.NetSpeedSettingsActivity;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noUsageAccessYet() throws Exception {
        // MODE_DEFAULT rather than MODE_ALLOWED, so the gate sees usage access as missing unless a
        // test sets it.
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
    }

    private void grantPhone() {
        // Grants both runtime permissions at once, so a test that calls this sees step one already
        // done.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.POST_NOTIFICATIONS");
    }

    private void setUsageAccess(int mode) throws Exception {
        // App ops are set per uid and package, so the app's own uid is looked up from its
        // ApplicationInfo first.
        int uid = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).uid;
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:get_usage_stats", uid, app.getPackageName(), mode);
    }

    private static void assertStarted(Activity from, Class<?> to) {
        // Takes the oldest recorded intent; a screen that started nothing would leave it null and
        // fail on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    private static void idle() {
        // Runs work posted to the main looper, such as dialog dismissals queued by a button click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NetSpeedPermissionActivity gate() {
        return Robolectric.buildActivity(NetSpeedPermissionActivity.class).setup().get();
    }

    @Test
    public void gateForwardsToMainWhenBothGrantsHold() throws Exception {
        // With both grants in place, the gate forwards during setup without any click.
        grantPhone();
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        assertStarted(gate(), NetSpeedMainActivity.class);
    }

    @Test
    public void policyLinkShowsPageOnlineAndToastOffline() {
        NetSpeedPermissionActivity gate = gate();
        gate.privacyPolicyLink.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // A tapped link is loaded by the page's client alone, so the WebView must not load it again.
        WebView page = (WebView) shadowOf(dialog).getView();
        String link = "https://example.com/terms";
        // The proxy answers every WebResourceRequest method with the parsed Uri, which is what
        // getUrl must return for the client to load the link.
        WebResourceRequest tap = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(link));
        // Returning true means the client loaded the page itself, so the WebView takes no further
        // action on this request.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, tap));
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        // With no active network the link only toasts; the latest dialog is still the earlier one,
        // so no new dialog opened.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        gate.privacyPolicyLink.performClick();
        assertEquals("Check Internet Connection try again", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void stepOneGrantedShowsTick() {
        NetSpeedPermissionActivity gate = gate();
        // Without phone permission the step-one tick starts hidden.
        assertEquals(View.GONE, gate.iconStepOne.getVisibility());
        gate.layoutStepOne.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        grantPhone();
        // An all-zero array reports every requested permission as granted, since
        // PERMISSION_GRANTED is 0; grantPhone above makes any recheck agree.
        int[] grants = new int[request.requestedPermissions.length];
        gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        assertEquals(View.VISIBLE, gate.iconStepOne.getVisibility());
        assertFalse(gate.layoutStepOne.isClickable());
        // Usage access is still missing, so continue stays off.
        assertFalse(gate.continueButton.isEnabled());
    }

    @Test
    public void stepOneRefusedOffersRetryAndAppSettings() {
        NetSpeedPermissionActivity gate = gate();
        gate.layoutStepOne.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        int[] grants = new int[request.requestedPermissions.length];
        // -1 is PERMISSION_DENIED, here for the first requested permission.
        grants[0] = -1;
        gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        assertEquals(View.GONE, gate.iconStepOne.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Retry sends a new permission request, so the last recorded request is a different
        // object.
        assertNotSame(request, shadowOf(gate).getLastRequestedPermission());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button opens this app's details page in system settings, identified by a
        // package URI.
        Intent settings = shadowOf(gate).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void stepTwoOpensUsageAccessAndRechecksOnReturn() throws Exception {
        grantPhone();
        NetSpeedPermissionActivity gate = gate();
        assertEquals(View.VISIBLE, gate.iconStepOne.getVisibility());
        gate.layoutStepTwo.performClick();
        // Usage access settings are opened for a result; both returns below pass RESULT_CANCELED,
        // so the gate must recheck the app op rather than trust the result code.
        Intent usage = shadowOf(gate).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", usage.getAction());

        // Returning without the grant keeps step two open.
        shadowOf(gate).receiveResult(usage, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, gate.iconStepTwo.getVisibility());
        assertFalse(gate.continueButton.isEnabled());

        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(gate).receiveResult(usage, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, gate.iconStepTwo.getVisibility());
        assertFalse(gate.layoutStepTwo.isClickable());
        assertTrue(gate.continueButton.isEnabled());
        gate.continueButton.performClick();
        assertStarted(gate, NetSpeedMainActivity.class);
    }

    private NetSpeedSettingsActivity settings() {
        return Robolectric.buildActivity(NetSpeedSettingsActivity.class).setup().get();
    }

    private boolean flag(String key) {
        // Absent flags read as true here, so a test can tell an unsaved flag from one saved as
        // false only by checking the default it expects.
        return app.getSharedPreferences("appdata", 0).getBoolean(key, true);
    }

    @Test
    public void settingsSwitchesShowAndSaveTheirFlags() {
        // NOTIFICATION and SHOW_MOBILE_DATA are left unsaved, so the switches show their defaults.
        app.getSharedPreferences("appdata", 0).edit().putBoolean("LOCKSCREEN", false)
                .putBoolean("SHOW_WIFI_DATA", true).putBoolean("SHOW_UP_DOWN_SPEED", false)
                .putBoolean("START_BOOT", true).commit();
        ActivityController<NetSpeedSettingsActivity> screen = MainScreenTest.openFromMain(R.id.cardSettings, NetSpeedSettingsActivity.class);
        NetSpeedSettingsActivity s = screen.get();
        assertTrue(s.notificationSwitch.isChecked());
        assertFalse(s.lockscreenSwitch.isChecked());
        assertTrue(s.wifiDataSwitch.isChecked());
        // Never saved: mobile data is off, the other flags count as on.
        assertFalse(s.mobileDataSwitch.isChecked());
        assertFalse(s.upDownSpeedSwitch.isChecked());
        assertTrue(s.bootStartSwitch.isChecked());

        // Each click flips one switch, and the asserts below show its flag is saved at once.
        for (CompoundButton b : new CompoundButton[]{s.lockscreenSwitch, s.wifiDataSwitch, s.mobileDataSwitch,
                s.upDownSpeedSwitch, s.bootStartSwitch}) {
            b.performClick();
        }
        assertTrue(flag("LOCKSCREEN"));
        assertFalse(flag("SHOW_WIFI_DATA"));
        assertTrue(flag("SHOW_MOBILE_DATA"));
        assertTrue(flag("SHOW_UP_DOWN_SPEED"));
        assertFalse(flag("START_BOOT"));

        // Back from another app, the banner runs again.
        screen.pause().resume();
        // After pause and resume, the banner's paused flag is false again.
        assertFalse(s.adView.paused);
        s.findViewById(R.id.backButton).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void masterSwitchGreysAndUnchecksItsDependants() {
        app.getSharedPreferences("appdata", 0).edit().putBoolean("SHOW_WIFI_DATA", true)
                .putBoolean("SHOW_MOBILE_DATA", true).commit();
        NetSpeedSettingsActivity s = settings();
        // Two colour resources from the app, one for enabled labels and one for greyed labels.
        int enabled = s.getColor(2131034149);
        int disabled = s.getColor(2131034243);
        assertEquals(enabled, s.wifiDataLabel.getCurrentTextColor());

        // Turning notifications off unchecks and locks the four dependent switches and greys their
        // labels; boot start is left as it was.
        s.notificationSwitch.performClick();
        for (CompoundButton b : new CompoundButton[]{s.lockscreenSwitch, s.wifiDataSwitch, s.mobileDataSwitch,
                s.upDownSpeedSwitch}) {
            assertFalse(b.isChecked());
            assertFalse(b.isClickable());
        }
        for (TextView t : new TextView[]{s.notificationLabel, s.lockscreenLabel, s.wifiDataLabel, s.mobileDataLabel}) {
            assertEquals(disabled, t.getCurrentTextColor());
        }
        assertFalse(flag("NOTIFICATION"));
        assertFalse(flag("SHOW_WIFI_DATA"));
        assertTrue(s.bootStartSwitch.isChecked());

        // A new screen starts greyed from the saved flag.
        NetSpeedSettingsActivity again = settings();
        assertFalse(again.notificationSwitch.isChecked());
        assertFalse(again.lockscreenSwitch.isClickable());
        assertEquals(disabled, again.mobileDataLabel.getCurrentTextColor());

        // On again: lockscreen and up/down come back, Wi-Fi and mobile stay off.
        again.notificationSwitch.performClick();
        assertTrue(again.lockscreenSwitch.isChecked());
        assertTrue(again.upDownSpeedSwitch.isChecked());
        assertFalse(again.wifiDataSwitch.isChecked());
        assertTrue(again.wifiDataSwitch.isClickable());
        assertEquals(enabled, again.lockscreenLabel.getCurrentTextColor());
        assertTrue(flag("NOTIFICATION") && flag("LOCKSCREEN") && !flag("SHOW_MOBILE_DATA"));
    }

    @Test
    public void oemButtonShowsOnNamedBrandsAndOpensTheirScreen() {
        // Under the default build brand the button stays hidden.
        assertEquals(View.GONE, settings().oemSettingsButton.getVisibility());
        // With a brand the screen recognises, the button shows, and confirming its dialog starts
        // an activity in that maker's security package.
        ShadowBuild.setBrand("Xiaomi");
        NetSpeedSettingsActivity s = settings();
        assertEquals(View.VISIBLE, s.oemSettingsButton.getVisibility());
        s.oemSettingsButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("com.miui.securitycenter", shadowOf(s).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void privacyOptionsShowOnlyWhenConsentRequiresThem() {
        assertEquals(View.GONE, settings().permissionButton.getVisibility());
        // Changing privacyOptionsStatus on the shared consent container makes the next settings
        // screen show the button; clicking it keeps the screen open.
        AppContainer.getInstance(app).consentInformation.privacyOptionsStatus = 3;
        NetSpeedSettingsActivity s = settings();
        assertEquals(View.VISIBLE, s.permissionButton.getVisibility());
        s.permissionButton.performClick();
        idle();
        assertFalse(s.isFinishing());
    }
}
