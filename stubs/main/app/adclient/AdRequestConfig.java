// Stand-in for the ads SDK's ad request builder: the test device ids.
package app.adclient;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequestConfig {
    public final Set<String> testDeviceIds = new LinkedHashSet<>();
}
