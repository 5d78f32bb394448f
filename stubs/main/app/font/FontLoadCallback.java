// Stand-in for AndroidX's ResourcesCompat font callback used by font loading.
package app.font;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontLoadCallback {
    public abstract void onLoaded(Typeface typeface);

    public abstract void onFailed(int reason);

    /** Reports the failure later on the main thread. */
    public final void failAsync(final int reason) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailed(reason);
            }
        });
    }
}
