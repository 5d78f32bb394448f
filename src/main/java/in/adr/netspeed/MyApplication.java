package in.adr.netspeed;

import android.app.Activity;
import android.app.Application;

/**
 * The application. adManager handles the app-open ad that the splash loads and shows.
 */
public class MyApplication extends Application {
    public final AdManager adManager = new AdManager();

    /** Told when the ad is closed, or at once when there is no ad to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static final class AdManager {
        /** Requests the app-open ad. No ad service is reachable here, so no ad is ever filled. */
        public void loadAd(Activity activity) {
        }

        /** Shows the loaded app-open ad, then the listener; with no ad, the listener runs at once. */
        public void showAd(Activity activity, OnShowAdCompleteListener listener) {
            listener.onShowAdComplete();
        }
    }
}
