/*
 * Runs the speed test screen. onCreate loads a banner into the ad container, looks up the
 * progress, speed and result views, starts a bouncing arrow animation, and creates one
 * SpeedTestListener bound to this activity. The back and start buttons get ButtonClickListener
 * indices 0 and 1, and the views, formatter and handler are public fields of the activity those
 * handlers receive. adView is forwarded each lifecycle callback, and onDestroy also calls e() on
 * the static nativeAd when one is stored.
 */
package in.adr.netspeed.activities;

import G1.e_2;
import G1.f_2;
import G1.g_2;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.netspeed.handlers.QuadraticDecelerateInterpolator;
import app.netspeed.handlers.SpeedTestListener;
import app.netspeed.handlers.ButtonClickListener;
import app.netspeed.handlers.RequestCallbacks;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.gms.internal.ads.Fb;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.adr.netspeed.R;

import j.j_2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NetSpeedSpeedTestActivity extends j_2 {

    /**
     * Static, so one value is shared by all instances of this activity and outlives any single
     * instance.
     */
    public static Fb nativeAd;
    /**
     * Prints one decimal and no forced integer digit. For example, 12.345 prints as "12.3" and 0.5
     * prints as ".5", with '.' in every locale.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Created with no Looper argument, so it is tied to the Looper of the thread that constructs
     * the activity.
     */
    public final Handler handler = new Handler();
    public SpeedTestListener speedTestRunner;
    public LinearLayout progressLayout;
    public CircularProgressIndicator progressIndicator;
    public TextView speedText;
    public TextView statusText;
    public TextView speedUnitText;
    public TextView speedLabelText;
    public ImageView arrowImage;
    public TextView peakText, averageText, maxText;
    public LinearLayout resultLayout;
    public MaterialButton startButton, stopButton;
    public g_2 adView;
    public FrameLayout adContainer;
    public PointerSpeedometer speedometer;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492898);
        adContainer = findViewById(R.id.speedTestAdContainer);
        adView = new g_2(this);
        adView.setAdUnitId(getString(2131886083));
        adContainer.addView(adView);
        e_2 adRequest = new e_2(new RequestCallbacks(2));
        adView.setAdSize(f_2.j);
        adView.b(adRequest);
        progressLayout = findViewById(R.id.progressLayout);
        progressIndicator = findViewById(R.id.progressIndicator);
        speedText = findViewById(R.id.speedText);
        statusText = findViewById(R.id.statusText);
        speedUnitText = findViewById(R.id.speedUnitText);
        speedLabelText = findViewById(R.id.speedLabelText);
        peakText = findViewById(R.id.peakText);
        arrowImage = findViewById(R.id.arrowImageView);
        resultLayout = findViewById(R.id.resultLayout);
        averageText = findViewById(R.id.averageText);
        maxText = findViewById(R.id.maxText);
        stopButton = findViewById(R.id.stopTestButton);
        startUpDownArrowAnimation(arrowImage);
        speedometer = findViewById(R.id.meter);
        speedTestRunner = new SpeedTestListener(this);
        findViewById(R.id.backButton).setOnClickListener(new ButtonClickListener(this, 0));
        (startButton = findViewById(R.id.startTestButton)).setOnClickListener(new ButtonClickListener(this, 1));
    }

    /**
     * Moves the arrow down 25 pixels and back over each 800 ms cycle, after a 200 ms initial
     * delay. A repeat count of 500 gives 501 cycles, about 501 × 0.8 = 400.8 s of motion, after
     * which it stops at offset 0. The interpolator shapes the whole 0→25→0 path as one curve, not
     * each half separately.
     */
    private void startUpDownArrowAnimation(ImageView imageView) {
        QuadraticDecelerateInterpolator interpolator = new QuadraticDecelerateInterpolator(this);
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationY", 0f, 25f, 0f);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(200);
        animator.setDuration(800);
        animator.setRepeatCount(500);
        animator.start();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        if (nativeAd != null) {
            nativeAd.e();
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
