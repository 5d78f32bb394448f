// Stand-in for the ads SDK's ad listener: told when a load fails (error code).
package ads;

public interface AdCallback {
    void onAdFailedToLoad(int errorCode);
}
