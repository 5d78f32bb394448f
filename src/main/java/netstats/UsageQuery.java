package netstats;

import android.Manifest;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.tasks.TaskRunner;

/**
 * One usage query of NetSpeedDataService: the statistics service, the asking service, and the
 * window's start and end.
 */
public final class UsageQuery {

    public NetworkStatsManager statsManager;
    public Context service;
    public long startTime;
    public long endTime;

    /**
     * The subscriber id for a transport: only cellular has one, and it is readable with
     * READ_PHONE_STATE below API 29. Without that permission a toast is posted on the main thread.
     */
    public final String subscriberId(int transport) {
        if (transport != NetworkCapabilities.TRANSPORT_CELLULAR) {
            return null;
        }
        Context context = service;
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 23));
            return null;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
