// Stand-in for Play Core's store service connection; never made here, as no store is installed.
package l3;

import android.os.Handler;

public final class m_2 {
    public final Handler b;

    public m_2(Handler handler) {
        this.b = handler;
    }

    public final Handler a() {
        return b;
    }
}
