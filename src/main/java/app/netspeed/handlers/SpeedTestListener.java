/*
 * Adapts ndt7 test callbacks to the speed test screen. startTest remembers which test is running.
 * The progress callbacks hand each ClientResponse to a SpeedUpdateTask on the UI thread, with mode
 * 0 for download and 1 for upload. onFinished schedules the next step on the activity's handler
 * 2.5 seconds later, except when only the download half of a combined test has ended.
 */
package app.netspeed.handlers;

import android.util.Log;
import android.widget.Toast;

import app.tasks.TaskRunner;

import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

import net.measurementlab.ndt7.android.NdtTest;
import net.measurementlab.ndt7.android.e_2;
import net.measurementlab.ndt7.android.models.ClientResponse;
import net.measurementlab.ndt7.android.models.Measurement;

public final class SpeedTestListener extends NdtTest {
    public final NetSpeedSpeedTestActivity activity;
    public e_2 testType;

    public SpeedTestListener(NetSpeedSpeedTestActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public final void startTest(e_2 testType) {
        super.startTest(testType);
        // Kept so onFinished can tell a download-only run apart from the download half of a
        // combined run.
        this.testType = testType;
    }

    @Override
    public final void onFinished(ClientResponse response, Throwable error, e_2 finishedTest) {
        Log.e("DDDDDDD", String.valueOf(error));
        Log.e("DDDDDDD", finishedTest.name());
        e_2 currentTestType = this.testType;
        // In a combined run the upload follows the download, so the next step waits for the
        // upload's onFinished.
        if (currentTestType == e_2.DOWNLOAD_AND_UPLOAD && finishedTest == e_2.DOWNLOAD) {
            return;
        }
        activity.handler.postDelayed(new TaskRunner(this, 19), 2500L);
    }

    @Override
    public final void onFinishedError(ClientResponse clientResponse, Throwable error, e_2 finishedTest) {
        // Only a short toast is shown; no next step is posted when a test ends in an error.
        Toast.makeText(this.activity, "Something went wrong\nPlease test again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDownloadProgress(ClientResponse clientResponse) {
        super.onDownloadProgress(clientResponse);
        SpeedUpdateTask speedUpdateTask = new SpeedUpdateTask(this, clientResponse, 0);
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise, so the views are touched only from the main thread.
        this.activity.runOnUiThread(speedUpdateTask);
    }

    @Override
    public final void onUploadProgress(ClientResponse clientResponse) {
        super.onUploadProgress(clientResponse);
        SpeedUpdateTask speedUpdateTask = new SpeedUpdateTask(this, clientResponse, 1);
        this.activity.runOnUiThread(speedUpdateTask);
    }

    @Override
    public final void onMeasurementDownloadProgress(Measurement result) {
        super.onMeasurementDownloadProgress(result);
        System.out.println("Measurement download Progress: " + result);
    }

    @Override
    public final void onMeasurementUploadProgress(Measurement measurement) {
        super.onMeasurementUploadProgress(measurement);
        System.out.println("Measurement upload Progress: " + measurement);
    }
}
