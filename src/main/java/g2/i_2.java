package g2;

import app.ads.AdRequestBuilder;

import com.google.android.gms.internal.ads.Fb;

import in.adr.netspeed.activities.NetSpeedMainActivity;

/**
 * Kind 15: keeps the main screen's loaded native ad, which the exit dialog shows.
 */
public final class i_2 implements AdRequestBuilder.OnNativeAdLoadedListener {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(Fb nativeAd) {
        NetSpeedMainActivity.nativeAd = nativeAd;
    }
}
