// Stand-in for the ads SDK's ad request.
package app.adclient;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    public final List<String> testDeviceIds;

    public AdRequest(AdRequestConfig config) {
        testDeviceIds = new ArrayList<>(config.testDeviceIds);
    }
}
