// Stand-in for AndroidX AppCompat's activity: the back dispatcher and the activity-result registry.
package j;

import android.app.Activity;
import android.content.Intent;

import g.b_2;
import g.c_2;
import g.d_2;
import h.a_2;

import java.util.ArrayList;

public class j_2 extends Activity {
    private final c_2 backDispatcher = new c_2();
    private final ArrayList<d_2> launchers = new ArrayList<>();

    /** The back dispatcher: holders registered with it get the back press first. */
    public final c_2 i() {
        return backDispatcher;
    }

    /** Registers a result callback for the contract; the returned launcher starts the request. */
    public final d_2 j(a_2 contract, b_2 callback) {
        d_2 launcher = new d_2(this, 0x100 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        d_2 launcher = find(requestCode);
        if (launcher != null) {
            launcher.deliver(launcher.contract.parseResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        d_2 launcher = find(requestCode);
        if (launcher != null) {
            launcher.deliver(launcher.contract.parsePermissions(permissions, grantResults));
        }
    }

    private d_2 find(int requestCode) {
        for (d_2 launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                return launcher;
            }
        }
        return null;
    }
}
