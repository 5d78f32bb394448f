// Stand-in for the ads SDK's native-ad image: p holds the drawable.
package com.google.android.gms.internal.ads;

public final class yj {
    public final Object p;

    public yj(Object drawable) {
        this.p = drawable;
    }
}
