// Stand-in for the consent SDK's per-application component: its form manager, its consent info and its executor.
package app.consent;

import android.content.Context;

import app.consentui.AppContainer;

public final class ConsentSdkInstance {
    private static ConsentSdkInstance instance;
    public final AppContainer app;
    public final ValueHolder consentManagerHolder;
    public final ValueHolder consentInfoHolder;
    public final ConsentExecutor executor = new ConsentExecutor();

    private ConsentSdkInstance(AppContainer app) {
        this.app = app;
        ConsentManager manager = new ConsentManager();
        consentManagerHolder = new ValueHolder(manager);
        consentInfoHolder = new ValueHolder(new ConsentInfo(app.consentInformation, manager, this));
    }

    public static synchronized ConsentSdkInstance getInstance(Context context) {
        AppContainer app = AppContainer.getInstance(context);
        if (instance == null || instance.app != app) {
            instance = new ConsentSdkInstance(app);
        }
        return instance;
    }
}
