// Stand-in for WorkManager's Logger: warnings go to android.util.Log.
package L0;

import android.util.Log;

public final class q_2 {

    private static final q_2 INSTANCE = new q_2();

    public static q_2 d() {
        return INSTANCE;
    }

    public void g(String tag, String message) {
        Log.w(tag, message);
    }
}
