package in.adr.netspeed.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import app.tasks.TaskRunner;

import chartdata.ChartEntry;
import chartdata.LineData;

import chartview.LineChart;

import in.adr.netspeed.R;

import j.j_2;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Live speed graph: the last 300 seconds of download and upload speed from SpeedHistory, with
 * the peak line and the current speeds. While the screen shows, updateThread (TaskRunner 16)
 * posts a refresh (TaskRunner 15) about once a second; it ends once renamed "stopped".
 */
public class NetSpeedActivityChart extends j_2 {
    public final Handler handler = new Handler();
    public final NumberFormat numberFormat = NumberFormat.getInstance();
    public LineChart chart;
    public TextView downloadSpeedView;
    public TextView uploadSpeedView;
    public Thread updateThread;
    public ArrayList<Long> downloadHistory;
    public ArrayList<Long> uploadHistory;
    public ArrayList<ChartEntry> downloadEntries;
    public ArrayList<ChartEntry> uploadEntries;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        numberFormat.setMaximumFractionDigits(2);
        chart = findViewById(R.id.chart);
        chart.setData(new LineData());
        downloadSpeedView = findViewById(R.id.downloadSpeedView);
        uploadSpeedView = findViewById(R.id.uploadSpeedView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A Java Thread cannot be started twice, so a finished thread is replaced with a new one.
        if (updateThread == null || !updateThread.isAlive()) {
            updateThread = new Thread(new TaskRunner(this, 16));
            updateThread.setName("started");
            updateThread.start();
        } else {
            updateThread.setName("started");
        }
    }

    @Override
    public final void onPause() {
        updateThread.setName("stopped");
        super.onPause();
    }
}
