/*
 * Handles clicks on the speed test screen: action 0 closes the activity and any other action
 * starts a test run. A run first requires an active or connecting network and shows a toast if
 * there is none. Otherwise it builds a native ad loader that renders into the progress layout and
 * starts an ad load, either on a background executor or directly. It then zeroes the three speed
 * text views and posts a task to the activity's handler that runs 1250 ms later.
 */
package app.netspeed.handlers;

import app.adclient.AdRequest;
import app.adclient.AdRequestConfig;
import app.adclient.AdLoadRequestFactory;
import app.adclient.AdSettings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.E7;
import com.google.android.gms.internal.ads.c8;

import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

import app.tasks.TaskRunner;
import app.ads.AdLoader;
import app.ads.AdLoadRunnable;
import app.ads.AdRequestBuilder;
import app.adutil.AdExecutor;
import app.adutil.AdLog;
import app.views.SpeedTestNativeAdListener;
import feedback.ToastFactory;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final NetSpeedSpeedTestActivity activity;

    public ButtonClickListener(NetSpeedSpeedTestActivity netSpeedSpeedTestActivity, int action) {
        this.action = action;
        this.activity = netSpeedSpeedTestActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                NetSpeedSpeedTestActivity netSpeedSpeedTestActivity = this.activity;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                        netSpeedSpeedTestActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so both a null
                // result and a network that is not connecting stop the run here.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                    ToastFactory.make(netSpeedSpeedTestActivity, "No Internet Connection!").show();
                    return;
                }
                LinearLayout linearLayout = netSpeedSpeedTestActivity.progressLayout;
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder(netSpeedSpeedTestActivity, netSpeedSpeedTestActivity.getResources().getString(2131886085));
                // The loaded native ad goes to a listener that places it in the activity's
                // progress layout.
                adRequestBuilder.setOnAdLoadedListener(new SpeedTestNativeAdListener(netSpeedSpeedTestActivity, linearLayout, 11, false));
                adRequestBuilder.setAdListener(new EmptyAdLoadCallback());
                AdLoader adLoader = adRequestBuilder.build();
                AdRequestConfig adRequestConfig = new AdRequestConfig();
                adRequestConfig.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequest adRequest = new AdRequest(adRequestConfig);
                Context context = adLoader.context;
                E7.a(context);
                // Load on the background executor when the flag is on, else load directly.
                if ((Boolean) c8.c.s() && (Boolean) AdSettings.instance.flags.get(E7.za)) {
                    AdExecutor.background.execute(new AdLoadRunnable(adLoader, 0, adRequest));
                } else {
                    // A RemoteException from the direct load is only logged, so the speed test
                    // still goes on below.
                    try {
                        adLoader.loaderStub.loadAd(AdLoadRequestFactory.create(context, adRequest));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }
                netSpeedSpeedTestActivity.speedText.setText("0.0");
                netSpeedSpeedTestActivity.statusText.setText("0.0");
                netSpeedSpeedTestActivity.speedUnitText.setText("0.0");
                // The rest of the run is left to the task posted here, which holds this listener;
                // the text views are reset before it can run.
                netSpeedSpeedTestActivity.handler.postDelayed(new TaskRunner(this, 17), 1250L);
        }
    }
}
