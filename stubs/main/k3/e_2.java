// Stand-in for Play Core's update manager: a the service client, b the context.
package k3;

import android.content.Context;

public final class e_2 {
    public final k a;
    public final Context b;

    public e_2(k client, Context context) {
        this.a = client;
        this.b = context;
    }
}
