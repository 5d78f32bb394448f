package model;

/**
 * One day of the weekly chart, in whole MiB: firstMb is mobile, secondMb is Wi-Fi.
 */
public class NetUsageItem {
    public long firstMb;
    public long secondMb;
}
