// Stand-in for the ads SDK's ad listener: told when a load fails.
package app.ads;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
