// Stand-in for the ads SDK's "ad failed to load" callback (argument: the error code).
package com.google.android.gms.internal.ads;

public interface Vc {
    void D(int errorCode);
}
