// Stand-in for the ads SDK's request holding its "load complete" callback.
package ads;

import com.google.android.gms.internal.ads.U9;

public final class AdCompleteHolder {
    public final U9 listener;

    public AdCompleteHolder(U9 listener) {
        this.listener = listener;
    }
}
