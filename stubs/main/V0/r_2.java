// Stand-in for the consent SDK's consent-info update task (kind 3): with no consent server the
// stored answer ("not required" unless a test set it) stands, and success is posted to the main thread.
package V0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import x2.ConsentInfoUpdateFailureListener;
import x2.ConsentInfoUpdateSuccessListener;
import x2.b_2;

public final class r_2 implements Runnable {
    public final ConsentInfoUpdateSuccessListener onSuccess;

    public r_2(b_2 loader, Activity activity, Object params, ConsentInfoUpdateSuccessListener onSuccess,
               ConsentInfoUpdateFailureListener onFailure, int kind, boolean unused) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }
}
