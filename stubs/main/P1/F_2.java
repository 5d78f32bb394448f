// Stand-in for Play Core's logger: messages go to the "PlayCore" log tag.
package P1;

import android.util.Log;

import java.util.Locale;

public final class F_2 {
    public final String n;

    public F_2(String prefix) {
        this.n = prefix;
    }

    public static String e(String prefix, String format, Object[] args) {
        return prefix + " : " + String.format(Locale.US, format, args);
    }

    public final void d(String format, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", e(n, format, args));
        }
    }
}
