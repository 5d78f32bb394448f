// Stand-in for the ads SDK's "load complete" callback.
package com.google.android.gms.internal.ads;

import java.util.List;

public interface U9 {
    void C1(List ads);
}
