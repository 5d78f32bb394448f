package traffic;

/** TrafficStats rx/tx totals at the previous measurement; 0 means no baseline yet. */
public final class TrafficCounters {

    public static long rxTotal;
    public static long txTotal;

    private TrafficCounters() {
    }
}
