// Stand-in for the host's network statistics system service (INetworkStatsService), which Robolectric lacks.
// Tests and the start class call install(context), then record(...) usage per network type with timestamps;
// a device summary query sums the usage recorded for the template's network type inside the window asked for.
package hoststats;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.List;

public final class NetworkStatsHost extends INetworkStatsService.Default {

    private static final List<long[]> usage = new ArrayList<>();

    /** Puts a fresh, empty service behind getSystemService("netstats") of the context's application. */
    public static void install(Context context) {
        synchronized (usage) {
            usage.clear();
        }
        Context app = context.getApplicationContext();
        Context base = app;
        while (base instanceof android.content.ContextWrapper) {
            base = ((android.content.ContextWrapper) base).getBaseContext();
        }
        NetworkStatsManager manager = new NetworkStatsManager(app, new NetworkStatsHost());
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(Context.NETWORK_STATS_SERVICE, manager);
    }

    /** Records traffic on ConnectivityManager.TYPE_MOBILE or TYPE_WIFI at the given time (ms). */
    public static void record(int networkType, long timeMillis, long rxBytes, long txBytes) {
        synchronized (usage) {
            usage.add(new long[] {networkType, timeMillis, rxBytes, txBytes});
        }
    }

    @Override
    public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
        return new INetworkStatsSession.Default() {
            @Override
            public NetworkStats getDeviceSummaryForNetwork(NetworkTemplate template, long start, long end) {
                int rule = template.getMatchRule();
                int type = rule == NetworkTemplate.MATCH_MOBILE ? ConnectivityManager.TYPE_MOBILE
                        : rule == NetworkTemplate.MATCH_WIFI ? ConnectivityManager.TYPE_WIFI : -1;
                long rx = 0;
                long tx = 0;
                synchronized (usage) {
                    for (long[] entry : usage) {
                        if (entry[0] == type && entry[1] >= start && entry[1] < end) {
                            rx += entry[2];
                            tx += entry[3];
                        }
                    }
                }
                return new NetworkStats(end, 1).addEntry(new NetworkStats.Entry(NetworkStats.IFACE_ALL, NetworkStats.UID_ALL,
                        NetworkStats.SET_ALL, NetworkStats.TAG_NONE, NetworkStats.METERED_ALL, NetworkStats.ROAMING_ALL,
                        NetworkStats.DEFAULT_NETWORK_ALL, rx, rx > 0 ? 1 : 0, tx, tx > 0 ? 1 : 0, 0));
            }
        };
    }
}
