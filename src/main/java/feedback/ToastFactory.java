/*
 * Wraps Toast.makeText with LENGTH_SHORT; the caller still has to call show on the toast it
 * returns.
 */
package feedback;

import android.content.Context;
import android.widget.Toast;

/** Short toasts for the screens. */
public final class ToastFactory {
    public static Toast make(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
