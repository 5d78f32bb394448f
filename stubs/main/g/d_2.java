// Stand-in for AndroidX Activity's ActivityResultLauncher.
package g;

import android.app.Activity;
import android.content.Intent;

import h.a_2;

public final class d_2 {
    public final Activity activity;
    public final int requestCode;
    public final a_2 contract;
    public final b_2 callback;

    public d_2(Activity activity, int requestCode, a_2 contract, b_2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /** Permissions (String[]) are requested from the system; an Intent is started for a result. */
    public final void launch(Object input) {
        if (contract.kind == 0) {
            String[] permissions = (String[]) input;
            Object granted = contract.grantedResult(activity, permissions);
            if (granted != null) {
                // An already-granted result reaches the callback inside launch here, whereas
                // AndroidX posts it to the main thread first.
                deliver(granted);
            } else {
                activity.requestPermissions(permissions, requestCode);
            }
        } else {
            activity.startActivityForResult((Intent) input, requestCode);
        }
    }

    public final void deliver(Object result) {
        callback.a(result);
    }
}
