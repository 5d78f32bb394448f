// Stand-in for the ads SDK's settings: reads a flag's value.
package app.adclient;

import com.google.android.gms.internal.ads.c8;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(c8 flag) {
            return flag.s();
        }
    }
}
