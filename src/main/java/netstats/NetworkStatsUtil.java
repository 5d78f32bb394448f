package netstats;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;

/** The device-wide NetworkStatsManager summaries for mobile and Wi-Fi, and the notification service. */
public final class NetworkStatsUtil {

    private NetworkStatsUtil() {
    }

    /** Nothing to set up before a query: NetworkStatsManager is used as the system hands it out. */
    public static void prepare() {
    }

    public static Object notificationManager(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NetworkStats.Bucket queryMobileBucket(NetworkStatsManager manager, String subscriberId, long start, long end) throws RemoteException {
        return manager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, subscriberId, start, end);
    }

    public static NetworkStats.Bucket queryWifiBucket(NetworkStatsManager manager, String subscriberId, long start, long end) throws RemoteException {
        return manager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, subscriberId, start, end);
    }
}
