// Stand-in for the ads SDK's debug-logging state.
package adlog;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
