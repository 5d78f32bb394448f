// Stand-in for Install Referrer's service connection: records the bound service on the client and tells the listener.
package Z0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.netspeed.handlers.SetupCallbacks;

public final class a_2 implements ServiceConnection {
    public final f2.o_2 a;
    public final SetupCallbacks b;

    public a_2(f2.o_2 client, SetupCallbacks listener) {
        this.a = client;
        this.b = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        q3.b_2.k("Install Referrer service connected.");
        // This stub keeps the raw binder, where the Install Referrer library first wraps it in its
        // service interface.
        a.d = service;
        a.b = 2;
        b.onInstallReferrerSetupFinished(0);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        q3.b_2.l("Install Referrer service disconnected.");
        a.d = null;
        a.b = 0;
        b.onInstallReferrerServiceDisconnected();
    }
}
