// Stand-in for the ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class E7 {
    /** Whether a native-ad load goes to the background executor. */
    public static final c8 za = new c8(true);

    /** Loads the flags for this context; this stand-in's flags are fixed, so there is nothing to load. */
    public static void a(Context context) {
    }
}
