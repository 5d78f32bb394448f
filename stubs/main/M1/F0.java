// Stand-in for the ads SDK's MobileAds entry point: there is no ad service to initialise.
package M1;

import android.content.Context;

public final class F0 {
    public static final F0 instance = new F0();

    public static F0 e() {
        return instance;
    }

    /** Initialise the ads SDK; there is no ad service here, so nothing is fetched. */
    public void f(Context context, Object listener) {
    }
}
