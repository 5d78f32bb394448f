// Stand-in for the ndt7 Android client's server-side measurement report (this plain-HTTP client sends none).
package net.measurementlab.ndt7.android.models;

public final class Measurement {
}
