package data;

/**
 * One row of the daily usage history: the day, its Wi-Fi and mobile figures, and the total.
 */
public class UsageRecord {
    public String appName;
    public String processName;
    public String usage;

    public UsageRecord(String appName, String processName, String usage) {
        this.appName = appName;
        this.processName = processName;
        this.usage = usage;
    }
}
