// Stand-in for Install Referrer's logger.
package q3;

import android.util.Log;

public final class b_2 {
    public static void k(String message) {
        Log.v("InstallReferrerClient", message);
    }

    public static void l(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
