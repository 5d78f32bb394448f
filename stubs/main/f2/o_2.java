// Stand-in for Install Referrer's client: b is the state (0 none, 1 connecting, 2 connected, 3 closed),
// c the context, d the bound service, e the service connection.
package f2;

import android.content.Context;

public final class o_2 {
    public int b;
    public final Object c;
    public Object d;
    public Z0.a_2 e;

    public o_2(Context context) {
        this.c = context.getApplicationContext();
    }
}
