// Stand-in for the ndt7 Android client's server-side measurement report (this plain-HTTP client sends none).
package net.measurementlab.ndt7.android.models;

public final class Measurement {
    public final long numBytes;
    public final long elapsedTime;

    public Measurement(long numBytes, long elapsedTime) {
        this.numBytes = numBytes;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public String toString() {
        return numBytes + " bytes in " + elapsedTime + " us";
    }
}
