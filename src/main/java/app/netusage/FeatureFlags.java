package app.netusage;

/** Whether the code runs on an Android runtime (the Dalvik/ART virtual machine). */
public final class FeatureFlags {

    public static final boolean enabled = "Dalvik".equals(System.getProperty("java.vm.name"));

    private FeatureFlags() {
    }
}
