/*
 * Walks the user through two grants, shown as two step rows, two check icons and one continue
 * button. The first grant is the permission tested by ApiCompat.checkPermission, and the second is
 * usage-stats access. onCreate sets up the privacy link, the step-one state and the click
 * listeners. onResume runs after it and on every return to the screen; it is the only place the
 * continue button is enabled. The two d_2 fields are built at construction: a_2(0) with
 * PermissionResultCallback and a_2(1) with ConsentAndAccessCallback.
 */
package in.adr.netspeed.activities;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.netspeed.handlers.ApiCompat;
import app.netspeed.handlers.ConsentAndAccessCallback;
import app.netspeed.handlers.PermissionClickListener;
import app.netspeed.handlers.PermissionResultCallback;

import g.d_2;

import h.a_2;

import j.j_2;

/**
 * Permission gate. The continue button turns on only when ApiCompat.checkPermission returns
 * PERMISSION_GRANTED and usage-stats access is allowed. When both already hold at start, it goes
 * straight to the main screen.
 */
public class NetSpeedPermissionActivity extends j_2 {
    public static final int permissionRequestCode;
    public Button continueButton;
    public ImageView iconStepOne;
    public ImageView iconStepTwo;
    public RelativeLayout layoutStepOne;
    public RelativeLayout layoutStepTwo;
    public TextView privacyPolicyLink;

    public final d_2 permissionLauncher =
            j(new a_2(0),
                    new PermissionResultCallback(this, 24));

    public final d_2 usageAccessLauncher =
            j(new a_2(1),
                    new ConsentAndAccessCallback(this, 11));

    static {
        permissionRequestCode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);
        
        layoutStepOne = findViewById(2131296777);
        layoutStepTwo = findViewById(2131296776);
        iconStepOne = findViewById(2131296564);
        iconStepTwo = findViewById(2131296563);
        privacyPolicyLink = findViewById(2131296751);

        // The span runs from 0 to the string's length, so all of "Privacy Policy" is underlined.
        SpannableString spannableString = new SpannableString("Privacy Policy");
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        privacyPolicyLink.setText(spannableString);
        // Each PermissionClickListener gets an index: 0 for the link, 1 for continue, and 2 and 3
        // for the two step rows.
        privacyPolicyLink.setOnClickListener(new PermissionClickListener(this, 0));
        continueButton = findViewById(2131296518);
        continueButton.setOnClickListener(new PermissionClickListener(this, 1));
        continueButton.setEnabled(false);
        continueButton.setClickable(false);
        // A return of PERMISSION_GRANTED is treated as granted throughout this class.
        if (ApiCompat.checkPermission(this) == PackageManager.PERMISSION_GRANTED) {
            // Only when both grants already hold does the screen open the main activity. finish()
            // then removes it, so going back does not return to this screen.
            if (!hasUsageStatsPermission()) {
                continueButton.setEnabled(false);
                continueButton.setClickable(false);
            } else {
                startActivity(new Intent(this, NetSpeedMainActivity.class));
                finish();
            }
        } else {
            continueButton.setEnabled(false);
            continueButton.setClickable(false);
        }
        
        if (ApiCompat.checkPermission(this) == PackageManager.PERMISSION_GRANTED) {
            iconStepOne.setVisibility(View.VISIBLE);
            layoutStepOne.setClickable(false);
        } else {
            iconStepOne.setVisibility(View.GONE);
            layoutStepOne.setClickable(true);
        }

        layoutStepOne.setOnClickListener(new PermissionClickListener(this, 2));
        layoutStepTwo.setOnClickListener(new PermissionClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Both grants are checked again, so a change made while the screen was away shows on
        // return. The continue button is enabled only when usage access and the permission both
        // hold.
        if (!hasUsageStatsPermission()) {
            
            iconStepTwo.setVisibility(View.GONE);
            layoutStepTwo.setClickable(true);
            continueButton.setEnabled(false);
            continueButton.setClickable(false);
        } else {
            iconStepTwo.setVisibility(View.VISIBLE);
            layoutStepTwo.setClickable(false);
            if (ApiCompat.checkPermission(this) == PackageManager.PERMISSION_GRANTED) {
                continueButton.setEnabled(true);
                continueButton.setClickable(true);
            } else {
                continueButton.setEnabled(false);
                continueButton.setClickable(false);
            }
        }
    }

    /**
     * Checks the "android:get_usage_stats" op for this app's own uid and package. Only
     * MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all return false, as
     * does a NameNotFoundException.
     */
    public final boolean hasUsageStatsPermission() {
        try {

            android.content.pm.ApplicationInfo applicationInfo =
                    getPackageManager().getApplicationInfo(getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(
                    "android:get_usage_stats",
                    applicationInfo.uid,
                    applicationInfo.packageName);
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
