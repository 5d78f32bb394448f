// Stand-in for the ndt7 Android client's progress report: bytes moved and time taken so far.
package net.measurementlab.ndt7.android.models;

public final class ClientResponse {
    /** Bytes transferred since the phase began. */
    public final long numBytes;
    /** Microseconds since the phase began. */
    public final long elapsedTime;
    /** "download" or "upload". */
    public final String test;

    public ClientResponse(long numBytes, long elapsedTime, String test) {
        this.numBytes = numBytes;
        this.elapsedTime = elapsedTime;
        this.test = test;
    }

    @Override
    public String toString() {
        return test + ": " + numBytes + " bytes in " + elapsedTime + " us";
    }
}
