// Stand-in for Play Core's update component builder.
package k3;

import android.content.Context;

public final class g_2 {
    public Context a;
}
