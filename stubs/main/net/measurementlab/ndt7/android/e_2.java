// Stand-in for the ndt7 Android client's test type: which directions a run measures.
package net.measurementlab.ndt7.android;

public enum e_2 {
    DOWNLOAD,
    UPLOAD,
    DOWNLOAD_AND_UPLOAD
}
