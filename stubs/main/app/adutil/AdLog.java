// Stand-in for the ads SDK's logger (the one ad log behind every caller).
package app.adutil;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
