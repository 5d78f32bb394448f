// Stand-in for the ads SDK's native-ad loader builder.
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.Fb;

public final class AdRequestBuilder {
    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(Fb nativeAd);
    }

    public final Context context;
    public final String adUnitId;
    public OnNativeAdLoadedListener onAdLoaded;
    public AdLoadCallback adListener;

    /**
     * This stub accepts a null context, where the Mobile Ads SDK's loader builder rejects it.
     */
    public AdRequestBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setOnAdLoadedListener(OnNativeAdLoadedListener listener) {
        onAdLoaded = listener;
    }

    public void setAdListener(AdLoadCallback listener) {
        adListener = listener;
    }

    public AdLoader build() {
        return new AdLoader(context, adUnitId, onAdLoaded, adListener);
    }
}
