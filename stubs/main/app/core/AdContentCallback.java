// Stand-in for the ads SDK's ad listener with show events (shown, dismissed, failed to show).
package app.core;

import app.ads.AdLoadCallback;

public abstract class AdContentCallback extends AdLoadCallback {
    public abstract void onDismissed();

    public abstract void onShown();

    public abstract void onShowFailed(AdFailure adError);
}
