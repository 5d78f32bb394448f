package history;

import java.util.ArrayList;

/**
 * The last 300 per-second byte counts, written by NetSpeedDataService each second and read by
 * the live speed graph.
 */
public final class SpeedHistory {

    public static final ArrayList<Long> downloadHistory = new ArrayList<>();
    public static final ArrayList<Long> uploadHistory = new ArrayList<>();
    public static long downloadSpeed;
    public static long uploadSpeed;
    public static boolean historyInitialized;

    private SpeedHistory() {
    }
}
