// Stand-in for Play Core's update-info request steps: on the connection (a = l3.m_2) it runs the
// request d; the request (a = k) asks the store, and with no store it fails with error -9.
package k3;

import G2.h_2;

public final class i_2 implements Runnable {
    public final Object a;
    public final h_2 b;
    public final Object c;
    public final Object d;

    public i_2(Object a, h_2 b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        if (a instanceof l3.m_2) {
            ((Runnable) d).run();
        } else {
            k.e.d("requestUpdateInfo(%s) has no store", c);
            b.a.e(new h2.j_2(-9));
        }
    }
}
