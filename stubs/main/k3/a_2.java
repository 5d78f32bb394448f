// Stand-in for Play Core's update info: availability b (2 = available) and the store's intents per type.
package k3;

import android.app.PendingIntent;

public final class a_2 {
    public final int b;
    public final PendingIntent e;
    public final PendingIntent f;
    public boolean d;

    public a_2(int availability, PendingIntent immediateIntent, PendingIntent flexibleIntent) {
        this.b = availability;
        this.e = immediateIntent;
        this.f = flexibleIntent;
    }

    public final PendingIntent a(m_2 options) {
        return options.b == 1 ? e : f;
    }
}
