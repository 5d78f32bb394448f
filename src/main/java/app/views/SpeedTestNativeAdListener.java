/*
 * Keeps a loaded native ad in the speed test screen's static field, inflates the native ad layout,
 * fills it through the main screen's populateNativeAd, and puts it into the container given at
 * construction.
 */
package app.views;

import android.view.ViewGroup;

import app.ads.AdRequestBuilder;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Fb;

import in.adr.netspeed.R;
import in.adr.netspeed.activities.NetSpeedMainActivity;
import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

/**
 * Kind 11: the speed test's native ad has loaded; keep it and show it in the given layout.
 */
public final class SpeedTestNativeAdListener implements AdRequestBuilder.OnNativeAdLoadedListener {
    public final Object target;
    public final ViewGroup layout;
    public final int kind;

    public SpeedTestNativeAdListener(Object target, ViewGroup layout, int kind, boolean unused) {
        this.target = target;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(Fb nativeAd) {
        NetSpeedSpeedTestActivity activity = (NetSpeedSpeedTestActivity) target;
        // A static field holds the ad beyond this listener and this activity instance.
        NetSpeedSpeedTestActivity.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
        NetSpeedMainActivity.populateNativeAd(nativeAd, adView);
        // Clearing the container first makes a later load replace the shown ad rather than add a
        // second one.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
