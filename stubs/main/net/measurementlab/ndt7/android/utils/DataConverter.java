// Stand-in for the ndt7 Android client's unit helper.
package net.measurementlab.ndt7.android.utils;

import net.measurementlab.ndt7.android.models.ClientResponse;

public final class DataConverter {
    private DataConverter() {
    }

    /** Megabits per second: bits per microsecond. */
    public static double convertToMbps(ClientResponse response) {
        if (response.elapsedTime <= 0) {
            return 0.0;
        }
        return response.numBytes * 8.0 / response.elapsedTime;
    }
}
