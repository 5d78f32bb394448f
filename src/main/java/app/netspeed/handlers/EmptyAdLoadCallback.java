/*
 * Ad load callback that ignores load failures, so an error has no effect.
 */
package app.netspeed.handlers;

import app.ads.AdLoadCallback;
import app.ads.LoadAdError;

public final class EmptyAdLoadCallback extends AdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
