package in.adr.netspeed.NetSpeedWorkManagers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Worker;

import in.adr.netspeed.services.NetSpeedDataService;
import results.TaskResult;

/** The periodic "check_dialer" work: starts NetSpeedDataService again when it is not running. */
public class NetSpeedDialerWorker extends Worker {

    public NetSpeedDialerWorker(Context context) {
        super(context);
    }

    @Override
    public TaskResult doWork() {
        if (!NetSpeedDataService.serviceRunning) {
            Context context = getApplicationContext();
            // Like NetSpeedDataReceiver: from API 26 a background start must be a foreground start.
            if (Build.VERSION.SDK_INT >= 26) {
                T.c_2.q(context, new Intent(context, NetSpeedDataService.class));
            } else {
                context.startService(new Intent(context, NetSpeedDataService.class));
            }
        }
        return TaskResult.success();
    }
}
