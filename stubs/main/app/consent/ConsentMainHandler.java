// Stand-in for the consent SDK's main-thread helper.
package app.consent;

import android.os.Handler;
import android.os.Looper;

public final class ConsentMainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
