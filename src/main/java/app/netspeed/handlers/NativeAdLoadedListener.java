package app.netspeed.handlers;

import app.ads.AdRequestBuilder;

import com.google.android.gms.internal.ads.Fb;

import in.adr.netspeed.activities.NetSpeedMainActivity;

/**
 * Kind 15: keeps the main screen's loaded native ad, which the exit dialog shows.
 */
public final class NativeAdLoadedListener implements AdRequestBuilder.OnNativeAdLoadedListener {
    public final int kind;

    public NativeAdLoadedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(Fb nativeAd) {
        NetSpeedMainActivity.nativeAd = nativeAd;
    }
}
