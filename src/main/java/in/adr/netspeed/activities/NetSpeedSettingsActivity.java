/*
 * Runs the settings screen. It loads a banner into adContainer, restores each switch from stored
 * flags, and only then attaches a SettingsToggleListener, so restoring a value is not seen as a
 * user toggle. The notification flag decides, through applyEnabledState or applyDisabledState,
 * whether the dependent switches are clickable and how their labels are colored. Two controls
 * appear only in some cases: the permission button depends on the consent status, and the OEM
 * settings controls depend on the device brand or maker. adView is forwarded each lifecycle
 * callback from onPause, onResume and onDestroy.
 */
package in.adr.netspeed.activities;

import G1.e_2;
import G1.f_2;
import G1.g_2;

import app.consentui.AppContainer;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.netspeed.handlers.SettingsToggleListener;
import app.netspeed.handlers.ClickListener;
import app.netspeed.handlers.RequestCallbacks;

import app.netusage.PreferenceFlags;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import in.adr.netspeed.R;

import j.j_2;

public class NetSpeedSettingsActivity extends j_2 {

    public static final int DEFAULT_MODE = 0;
    public LinearLayout oemSettingsLayout;
    public MaterialButton oemSettingsButton;
    public MaterialSwitch notificationSwitch, wifiDataSwitch, mobileDataSwitch;
    public MaterialSwitch upDownSpeedSwitch, bootStartSwitch;
    public MaterialTextView notificationLabel, lockscreenLabel;
    public MaterialTextView wifiDataLabel, mobileDataLabel;
    public MaterialSwitch lockscreenSwitch;
    public MaterialButton permissionButton;
    public g_2 adView;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492897);
        adContainer = findViewById(R.id.adContainer);
        adView = new g_2(this);
        adView.setAdUnitId(getString(2131886083));
        // The ad view is added to the container and given its unit id and size before b(adRequest)
        // is called with the request.
        adContainer.addView(adView);
        e_2 adRequest = new e_2(new RequestCallbacks(2));
        adView.setAdSize(f_2.j);
        adView.b(adRequest);
        notificationSwitch = findViewById(R.id.notificationSwitch);
        lockscreenSwitch = findViewById(R.id.lockscreenSwitch);
        wifiDataSwitch = findViewById(R.id.wifiDataSwitch);
        upDownSpeedSwitch = findViewById(R.id.upDownSpeedSwitch);
        notificationLabel = findViewById(R.id.notificationLabel);
        bootStartSwitch = findViewById(R.id.bootStartSwitch);
        lockscreenLabel = findViewById(R.id.lockscreenLabel);
        mobileDataSwitch = findViewById(R.id.mobileDataSwitch);
        wifiDataLabel = findViewById(R.id.wifiDataLabel);
        mobileDataLabel = findViewById(R.id.mobileDataLabel);
        findViewById(R.id.backButton).setOnClickListener(new ClickListener(this, 0));
        permissionButton = findViewById(R.id.permissionButton);
        // The permission button shows only when the consent status b() is exactly 3; any other
        // value, such as 2, hides it. Its click listener is attached either way.
        if (AppContainer.getInstance(this).consentInformation.b() == 3) {
            permissionButton.setVisibility(View.VISIBLE);
        } else {
            permissionButton.setVisibility(View.GONE);
        }
        permissionButton.setOnClickListener(new ClickListener(this, 1));
        // This runs before the notification listener is attached below, so setting the
        // checked state here does not reach SettingsToggleListener.
        if (PreferenceFlags.isEnabled(this, "NOTIFICATION")) {
            applyEnabledState();
        } else {
            applyDisabledState();
        }
        oemSettingsButton = findViewById(R.id.oemSettingsButton);
        oemSettingsLayout = findViewById(R.id.oemSettingsLayout);
        // BRAND is compared case-insensitively for the first three names, and MANUFACTURER is
        // compared the same way for the fourth. The last test is a case-sensitive substring check
        // on MANUFACTURER, so a maker name with different casing does not match.
        if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor") || Build.MANUFACTURER.equalsIgnoreCase("oppo") || Build.MANUFACTURER.contains("vivo")) {
            oemSettingsButton.setVisibility(View.VISIBLE);
            oemSettingsLayout.setVisibility(View.VISIBLE);
        } else {
            oemSettingsButton.setVisibility(View.GONE);
            oemSettingsLayout.setVisibility(View.GONE);
        }
        oemSettingsButton.setOnClickListener(new ClickListener(this, 2));
        // Listener indices run from 0 for the notification switch to 5 for boot start, one per
        // switch.
        notificationSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        // Restored before its listener is attached, so loading the saved value is not treated
        // as a toggle.
        if (PreferenceFlags.isEnabled(this, "LOCKSCREEN")) {
            this.lockscreenSwitch.setChecked(true);
        } else {
            this.lockscreenSwitch.setChecked(false);
        }
        this.lockscreenSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        // Unlike the other switches, the Wi-Fi and mobile flags are read straight from the
        // "appdata" shared preferences in private mode (0), and a missing key counts as false.
        if (getSharedPreferences("appdata", 0).getBoolean("SHOW_WIFI_DATA", false)) {
            this.wifiDataSwitch.setChecked(true);
        } else {
            this.wifiDataSwitch.setChecked(false);
        }
        if (getSharedPreferences("appdata", 0).getBoolean("SHOW_MOBILE_DATA", false)) {
            this.mobileDataSwitch.setChecked(true);
        } else {
            this.mobileDataSwitch.setChecked(false);
        }
        // Both listeners are attached only after both switches have been restored.
        this.wifiDataSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        this.mobileDataSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        // Set before its listener is registered, for the same reason as the other switches.
        this.upDownSpeedSwitch.setChecked(PreferenceFlags.isEnabled(this, "SHOW_UP_DOWN_SPEED"));
        this.upDownSpeedSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 4));
        // START_BOOT is read through PreferenceFlags like the notification, lock screen and
        // up/down flags, and it is restored before listener 5 is attached.
        if (PreferenceFlags.isEnabled(this, "START_BOOT")) {
            this.bootStartSwitch.setChecked(true);
        } else {
            this.bootStartSwitch.setChecked(false);
        }
        this.bootStartSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 5));
    }

    /**
     * Greys out the notification-dependent rows. setClickable(false) keeps each switch's checked
     * state. bootStartSwitch is never touched here, so it stays usable. Once onCreate has attached
     * its listener, unchecking notificationSwitch here also reaches that listener if the state
     * changes.
     */
    public final void applyDisabledState() {
        notificationSwitch.setChecked(false);
        this.lockscreenSwitch.setClickable(false);
        wifiDataSwitch.setClickable(false);
        upDownSpeedSwitch.setClickable(false);
        mobileDataSwitch.setClickable(false);
        // Every label here gets the same color resource, and applyEnabledState uses a different
        // one, so the label color shows which of the two states was applied last.
        notificationLabel.setTextColor(I.g_2.c(NetSpeedSettingsActivity.this, 2131034243));
        lockscreenLabel.setTextColor(I.g_2.c(NetSpeedSettingsActivity.this, 2131034243));
        wifiDataLabel.setTextColor(I.g_2.c(NetSpeedSettingsActivity.this, 2131034243));
        mobileDataLabel.setTextColor(I.g_2.c(NetSpeedSettingsActivity.this, 2131034243));
    }

    /**
     * Reverses applyDisabledState: it checks notificationSwitch, makes the four dependent switches
     * clickable again and gives the four labels the other color. upDownSpeedSwitch has no label
     * field, so only its clickability changes, and the checked states of the dependent switches
     * are left as they are.
     */
    public final void applyEnabledState() {
        notificationSwitch.setChecked(true);
        this.lockscreenSwitch.setClickable(true);
        wifiDataSwitch.setClickable(true);
        upDownSpeedSwitch.setClickable(true);
        mobileDataSwitch.setClickable(true);
        notificationLabel.setTextColor(I.g_2.c(NetSpeedSettingsActivity.this, 2131034149));
        lockscreenLabel.setTextColor(I.g_2.c(NetSpeedSettingsActivity.this, 2131034149));
        wifiDataLabel.setTextColor(I.g_2.c(NetSpeedSettingsActivity.this, 2131034149));
        mobileDataLabel.setTextColor(I.g_2.c(NetSpeedSettingsActivity.this, 2131034149));
    }

    @Override
    public final void onDestroy() {
        // The ad view's a() runs before super.onDestroy(), and c() in onPause likewise runs before
        // super.onPause(), while onResume calls super first and then d().
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }
}
