// Stand-in for the ads SDK's request parcel factory: packs a request for the loader.
package app.adclient;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class AdLoadRequestFactory {
    public static Bundle create(Context context, AdRequest request) {
        Bundle params = new Bundle();
        params.putString("package", context.getPackageName());
        params.putStringArrayList("testDevices", new ArrayList<>(request.testDeviceIds));
        return params;
    }
}
