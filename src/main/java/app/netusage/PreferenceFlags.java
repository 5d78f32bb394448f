/*
 * Static helpers: boolean flags stored in the private "appdata" preferences file, a check for a
 * connected active network, and a radix range check that throws.
 */
package app.netusage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Flags kept in the "appdata" preferences, and the connectivity check the screens share. */
public final class PreferenceFlags {

    private PreferenceFlags() {
    }

    /** A flag that was never saved counts as on. */
    public static boolean isEnabled(Context context, String key) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("appdata", 0).getBoolean(key, true);
    }

    public static void save(Context context, String key, Boolean value) {
        // apply writes in the background; a null value throws NullPointerException when it is
        // unboxed.
        context.getSharedPreferences("appdata", 0).edit().putBoolean(key, value.booleanValue()).apply();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void checkRadix(int radix) {
        // Valid radixes run from 2 to 36 inclusive; 1 or 37 throws.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
    }
}
