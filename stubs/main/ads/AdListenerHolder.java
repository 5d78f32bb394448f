// Stand-in for the ads SDK's loader side that holds the ad listener.
package ads;

public final class AdListenerHolder {
    public final AdCallback listener;

    public AdListenerHolder(AdCallback listener) {
        this.listener = listener;
    }
}
