// Stand-in for Firebase's RemoteMessage: the data bundle of a push message; b() is its notification part, or null.
package L3;

import android.os.Bundle;

public final class v_2 {

    private final Bundle data;

    public v_2(Bundle data) {
        this.data = data;
    }

    public u_2 b() {
        for (String key : data.keySet()) {
            if (key.startsWith("gcm.n.")) {
                return new u_2(data.getString("gcm.n.title"), data.getString("gcm.n.body"));
            }
        }
        return null;
    }
}
