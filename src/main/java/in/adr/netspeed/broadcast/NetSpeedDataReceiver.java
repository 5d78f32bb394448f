/*
 * Starts NetSpeedDataService for any broadcast it receives, without reading the intent's action:
 * on API 26 and newer through c_2.q, and on older versions through plain startService.
 */
package in.adr.netspeed.broadcast;

import T.c_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import in.adr.netspeed.services.NetSpeedDataService;

public class NetSpeedDataReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            c_2.q(context, new Intent(context, NetSpeedDataService.class));
        } else {
            context.startService(new Intent(context, NetSpeedDataService.class));
        }
    }
}
