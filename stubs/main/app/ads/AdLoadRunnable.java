// Stand-in for the ads SDK's background load task (kind 0: load the request on the loader).
package app.ads;

import android.os.RemoteException;

import app.adclient.AdLoadRequestFactory;
import app.adclient.AdRequest;
import app.adutil.AdLog;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader loader;
    public final AdRequest request;

    public AdLoadRunnable(AdLoader loader, int kind, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.loaderStub.loadAd(AdLoadRequestFactory.create(loader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
