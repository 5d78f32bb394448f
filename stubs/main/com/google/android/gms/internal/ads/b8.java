// Stand-in for the ads SDK's debug-logging flags.
package com.google.android.gms.internal.ads;

public final class b8 {
    /** Whether debug-logging enablement may be updated from developer settings. */
    public static final c8 a = new c8(true);
}
