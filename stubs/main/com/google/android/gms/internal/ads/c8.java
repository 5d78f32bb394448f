// Stand-in for the ads SDK's feature flag: a named on/off value.
package com.google.android.gms.internal.ads;

public final class c8 {
    /** Background loading of native ads: off, so loads run on the calling thread. */
    public static final c8 c = new c8(false);
    public final Object value;

    public c8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
