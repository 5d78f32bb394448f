// Stand-in for AndroidX's ResourcesCompat font callback: A = font retrieved, z = retrieval failed.
package android.support.v4.media.session;

import android.graphics.Typeface;

public abstract class a_2 {
    public abstract void A(Typeface typeface, boolean loadedSynchronously);

    public abstract void z(int reason);
}
