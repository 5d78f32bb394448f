// Stand-in for the ads SDK's MobileAds entry point: initialising only records that it was asked.
package M1;

import android.content.Context;

public final class F0 {
    public static final F0 instance = new F0();
    public boolean initialized;

    public static F0 e() {
        return instance;
    }

    /** Initialise the ads SDK; there is no ad service here, so nothing is fetched. */
    public void f(Context context, Object listener) {
        initialized = true;
    }
}
