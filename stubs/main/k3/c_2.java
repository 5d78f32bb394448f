// Stand-in for Play Core's update manager provider: builds one manager and hands it out.
package k3;

import android.content.Context;

public final class c_2 {
    private final Context context;
    private e_2 manager;

    public c_2(Context context) {
        this.context = context;
    }

    public final synchronized Object a_4() {
        if (manager == null) {
            manager = new e_2(new k(context), context);
        }
        return manager;
    }
}
