// Stand-in for the consent SDK's entry point: one consent information per application.
package app.consentui;

import android.app.Activity;
import android.content.Context;

import app.consent.ConsentInfo;

import x2.ConsentFormDismissedListener;
import x2.K_2;

public final class AppContainer {
    private static AppContainer instance;
    public final Context context;
    public final K_2 consentInformation;

    private AppContainer(Context context) {
        this.context = context;
        this.consentInformation = new K_2();
    }

    /** A form-load listener for the given consent info. */
    public AppContainer(ConsentInfo consentInfo) {
        this.context = null;
        this.consentInformation = consentInfo.info;
    }

    public static synchronized AppContainer getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppContainer(app);
        }
        return instance;
    }

    /** Shows the consent form when consent is required; there is no form here, so the listener hears at once. */
    public static void loadAndShowFormIfRequired(Activity activity, ConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
