// Stand-in for the ndt7 Android client's progress report: bytes moved and time taken so far.
package net.measurementlab.ndt7.android.models;

public final class ClientResponse {
    /** Bytes transferred since the phase began. */
    public final long numBytes;
    /** Microseconds since the phase began. */
    public final long elapsedTime;

    public ClientResponse(long numBytes, long elapsedTime) {
        this.numBytes = numBytes;
        this.elapsedTime = elapsedTime;
    }
}
