// Stand-in for Play Core's update service client. a is the store connection: null, as no store is installed.
package k3;

import P1.F_2;

import android.content.Context;

public final class k {
    public static final F_2 e = new F_2("AppUpdateService");
    public final l3.m_2 a;

    public k(Context context) {
        this.a = null;
    }
}
