// Stand-in for the ads SDK's native-ad loader: there is no ad server, so every load ends in "no fill".
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class AdLoader {
    public final Context context;
    public final AdRequestBuilder.OnNativeAdLoadedListener onAdLoaded;
    public final AdLoadCallback listener;
    public final Stub loaderStub = new Stub();

    public AdLoader(Context context, String adUnitId, AdRequestBuilder.OnNativeAdLoadedListener onAdLoaded, AdLoadCallback listener) {
        this.context = context;
        this.onAdLoaded = onAdLoaded;
        this.listener = listener;
    }

    /** The loader's service end. */
    public final class Stub {
        /** Reports "no fill" (code 3) to the ad listener on the main thread. */
        public void loadAd(Bundle requestParams) throws RemoteException {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                    }
                });
            }
        }
    }
}
