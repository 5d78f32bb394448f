/*
 * Runs one of many unrelated deferred jobs on whatever thread executes it, choosing the job by an
 * integer kind and reading all inputs from one target object. Most branches cast the target, make
 * one or two calls and return. A few carry real logic: releasing a wake lock on timeout, draining
 * a task scheduler in a loop, driving list auto-scroll frame by frame, and rebuilding the speed
 * chart. Some kinds post new TaskRunner instances that wrap this one as their target. Kind 16
 * posts kind 15 every second, and kind 19 posts kind 18 after a delay, so those pairs run in that
 * order.
 */
package app.tasks;

import callbacks.CallbackHolder;

import callbacks.Callback;

import callbacks.RpcWaiter;

import scrolling.ViewScroller;

import holders.ActivityHolder;

import results.TaskResult;

import ads.AdLoaderHolder;
import ads.AdListenerHolder;
import ads.AdCompleteHolder;
import ads.AdCallback;

import sheets.BottomSheetHolder;

import executors.ThreadExecutorHolder;

import adapters.ListAdapterHolder;

import app.adutil.AdLog;

import menu.MenuActionCallback;

import compat.ViewCompatUtil;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.lifecycle.x_2;
import androidx.work.Worker;

import drag.AnimatorHolder;

import app.netspeed.handlers.SpeedTestListener;
import app.netspeed.handlers.ButtonClickListener;
import app.netspeed.handlers.SpeedTestResetListener;

import chartutils.ChartUtils;

import com.google.android.gms.internal.ads.U9;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import connection.ConnectionStatus;

import host.FragmentManagerHolder;

import netstats.UsageQuery;

import signin.RpcController;
import signin.SignInController;

import clients.SignedOutLogger;

import fragments.FragmentHolder;
import fragments.TransitionHolder;
import fragments.DialogHolder;

import gauge.Gauge;

import history.SpeedHistory;

import in.adr.netspeed.activities.NetSpeedActivityChart;
import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;
import in.adr.netspeed.services.NetSpeedDataService;

import sections.GaugeSection;

import tasklog.TaskLogger;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;


/**
 * Each instance is immutable and can be posted more than once, as kinds 12 and 16 do, because run
 * keeps no state of its own between calls.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; values 0 to 28 have their own cases and any other value falls
     * through to the RpcController failure path.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match what its kind expects or run
     * throws ClassCastException; kinds 15 and 18 expect another TaskRunner and read that runner's
     * target.
     */
    public final Object target;

    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The callback is read and invoked while the holder's lock is held, so both steps see the same
     * callback value; a null callback means there is nothing to cancel.
     */
    private final void cancelCallback() {
        synchronized (((CallbackHolder) target).lock) {
            Callback callback = ((CallbackHolder) target).callback;
            if (callback != null) {
                callback.onCanceled();
            }
        }
    }

    /**
     * Swaps the pending value out under the lock of field a and stores x_2.k in its place, then
     * passes the old value to d after the lock is released, so d never runs while that lock is
     * held.
     */
    private final void flushPending() {
        Object obj2;
        synchronized (((x_2) target).a) {
            obj2 = ((x_2) target).f;
            ((x_2) target).f = x_2.k;
        }
        ((x_2) target).d(obj2);
    }

    /**
     * Holding this object's monitor is required for wait; wait(1000) releases the monitor, so each
     * pass updates the notification roughly once a second.
     */
    private final void pollNotification() {

        synchronized (this) {
            // The loop runs only while the service's notification thread is still named
            // "showNotification"; once that name changes, the next check ends the loop.
            while (((NetSpeedDataService) target).notificationThread.getName().equals("showNotification")) {
                ((NetSpeedDataService) target).updateNotification();

                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed, and the loop keeps polling, so interrupting
                    // the thread does not stop it.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void run() {
        // Every case returns, except the endless loop of kind 9, which ends only through its
        // null-task return or a rethrown failure.
        switch (kind) {
            case 0: {
                WakeLockWrapper wakeLock = (WakeLockWrapper) this.target;
                // The lock is held for the whole check-and-release, so another thread cannot
                // acquire or release between the held checks.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        String valueOf = String.valueOf(wakeLock.tag);
                        Log.e("WakeLock", valueOf.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // Tracked holds are released first; the held check is then repeated
                        // because holds may remain afterwards.
                        wakeLock.releaseTrackedHolds();
                        if (wakeLock.isHeld()) {
                            // Setting the count to 1 before release is the last step, taken only
                            // when the lock is still held after the tracked holds are gone.
                            wakeLock.heldCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            }

            case 1: {
                cancelCallback();
                return;
            }
            case 2: {
                Worker worker = (Worker) target;
                try {
                    // Any Throwable from doWork, errors included, goes to k instead of j, so each
                    // run calls exactly one of the two.
                    TaskResult result = worker.doWork();
                    worker.r.j(result);
                    return;
                } catch (Throwable t) {
                    worker.r.k(t);
                    return;
                }
            }
            case 3: {
                AdLoaderHolder adLoaderHolder = (AdLoaderHolder) target;

                AdCallback callback = adLoaderHolder.loader.listener;
                if (callback != null) {
                    try {
                        // lets the RemoteException catch compile
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Reports a failed load with code 1; a RemoteException from the listener
                        // is logged, not rethrown.
                        callback.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 4: {
                AdListenerHolder adListenerHolder = (AdListenerHolder) target;

                AdCallback callback2 = adListenerHolder.listener;
                if (callback2 != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Same failure report as kind 3, but the listener comes straight from the
                        // holder and not from a nested loader.
                        callback2.onAdFailedToLoad(1);
                    } catch (RemoteException e2) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e2);
                    }
                }
                return;
            }
            case 5: {
                AdCompleteHolder adCompleteHolder = (AdCompleteHolder) target;
                U9 callback3 = adCompleteHolder.listener;
                if (callback3 != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // An empty list is passed, so the listener is told the work completed with
                        // no items.
                        callback3.C1(Collections.emptyList());
                    } catch (RemoteException e3) {
                        AdLog.warn("Could not notify onComplete event.", e3);
                    }
                }
                return;
            }
            case 6: {
                Vc vc = (Vc) target;
                // A null target is skipped, so kind 6 may be posted with no object to notify.
                if (vc != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        vc.D(1);
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            case 7: {
                BottomSheetHolder holder = (BottomSheetHolder) target;
                // Cleared first, so a new settle run can be posted while this one decides what to
                // do.
                holder.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) holder.behavior;
                AnimatorHolder animatorHolder = behavior.M;
                // While the drag helper still reports settling, settling continues toward
                // targetState; otherwise C applies targetState only when L equals 2.
                if (animatorHolder == null || !animatorHolder.continueSettling()) {
                    if (behavior.L == 2) {
                        behavior.C(holder.targetState);
                    }
                } else {
                    holder.settleTo(holder.targetState);
                }
                return;
            }
            case 8:
                ((ThreadExecutorHolder) target).runQueued();
                return;
            case 9:
                // Keeps the executing thread taking tasks until awaitTaskToRun returns null; the
                // lock is held only while picking a task, not while the task runs.
                while (true) {
                    concurrent.TaskScheduler scheduler = (concurrent.TaskScheduler) target;
                    ReentrantLock reentrantLock = scheduler.lock;
                    reentrantLock.lock();
                    concurrent.ScheduledTask task;
                    try {
                        task = scheduler.awaitTaskToRun();
                    } finally {
                        reentrantLock.unlock();
                    }
                    // A null task is the only normal exit, and it returns this runner's thread to
                    // its executor.
                    if (task == null) {
                        return;
                    }
                    Logger logger = scheduler.logger;
                    concurrent.TaskQueue queue = task.queue;
                    Intrinsics.checkNotNull(queue);
                    boolean isLoggable = logger.isLoggable(Level.FINE);
                    concurrent.TaskScheduler queueScheduler = queue.scheduler;
                    long j;
                    // The start time is read only when FINE logging is on; otherwise j stays -1
                    // and no duration is computed.
                    if (isLoggable) {
                        MenuActionCallback a2 = queueScheduler.backend;
                        j = System.nanoTime();
                        TaskLogger.log(logger, task, queue, "starting");
                    } else {
                        j = -1;
                    }
                    try {
                        // Tasks run outside the scheduler lock, so a slow task does not block
                        // other threads from taking work.
                        concurrent.TaskScheduler.runTask(scheduler, task);
                    } catch (Throwable th) {
                        try {
                            // hand this runner back to the executor before rethrowing
                            ReentrantLock reentrantLock2 = scheduler.lock;
                            reentrantLock2.lock();
                            try {
                                ((ThreadPoolExecutor) scheduler.backend.target).execute(this);
                            } finally {
                                reentrantLock2.unlock();
                            }
                            // The failure is rethrown after this runner has been resubmitted, so
                            // queued work keeps draining on another thread while this thread ends
                            // with the error.
                            throw th;
                        } finally {
                            // This finally runs on the failure path, so a thrown task is logged as
                            // failed with its duration before the exception leaves.
                            if (isLoggable) {
                                MenuActionCallback a4 = queueScheduler.backend;
                                TaskLogger.log(logger, task, queue, "failed a run in ".concat(TaskLogger.formatDuration(System.nanoTime() - j)));
                            }
                        }
                    }
                    // Reached only when the task returned normally; the loop then asks for the
                    // next task.
                    if (isLoggable) {
                        MenuActionCallback a3 = queueScheduler.backend;
                        TaskLogger.log(logger, task, queue, "finished run in ".concat(TaskLogger.formatDuration(System.nanoTime() - j)));
                    }
                }
            case 10: {
                Thread.currentThread();
                ViewScroller viewScroller = (ViewScroller) target;
                viewScroller.scroll();
                return;
            }
            case 11:
                ((ListAdapterHolder) target).update();
                return;
            case 12: {
                autoscroll.AutoScroller autoScroller = (autoscroll.AutoScroller) target;
                // Nothing runs once animating is false, and every exit below that does not re-post
                // clears it.
                if (autoScroller.animating) {
                    boolean z = autoScroller.needsReset;
                    autoscroll.ScrollRamp scroller = autoScroller.scroller;
                    // A pending reset restarts the ramp at the current time with no stop time set,
                    // so the ramp continues until a stop is recorded.
                    if (z) {
                        autoScroller.needsReset = false;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1;
                        scroller.deltaTime = scroller.startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Scrolling continues while no stop time is set, or until rampDownDuration
                    // milliseconds after the stop, so the scroll slows for that long before it
                    // ends.
                    if (scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + ((long) scroller.rampDownDuration)) {
                        if (autoScroller.shouldAnimate()) {
                            boolean z2 = autoScroller.needsCancel;
                            View view = autoScroller.target;
                            // Sending ACTION_CANCEL once makes the view drop its own touch
                            // handling before auto-scrolling takes over, and the event is recycled
                            // right after.
                            if (z2) {
                                autoScroller.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                                view.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            // deltaTime is set when the ramp restarts, so a zero here means the
                            // ramp was never started.
                            if (scroller.deltaTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.getValueAt(currentAnimationTimeMillis);
                            // deltaTime is moved to now, so each frame scrolls only for the time
                            // since the previous frame.
                            long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                            scroller.deltaTime = currentAnimationTimeMillis;
                            // The factor -4v²+4v is 0 at v=0 and v=1 and peaks at 1 when v=0.5;
                            // with 16 ms elapsed and v=0.5, f is 16, and at v=0.25 the factor is
                            // 0.75, so f is 12.
                            float f = ((float) elapsed) * ((((-4.0f) * value) * value) + (value * 4.0f));
                            // The product is truncated to int, so a very small per-frame distance
                            // scrolls by zero pixels.
                            autoScroller.listView.scrollListBy((int) (f * scroller.targetVelocity));
                            WeakHashMap weakHashMap = ViewCompatUtil.viewMap;
                            // Re-posting itself on the next animation frame is what keeps the
                            // auto-scroll running; the branches that do not re-post fall through
                            // to clearing animating.
                            view.postOnAnimation(this);
                            return;
                        }
                    }
                    autoScroller.animating = false;
                }
                return;
            }
            case 13: {
                flushPending();
                return;
            }
            case 14: {
                ((AnimatorHolder) target).setDragState(0);
                return;
            }
            case 15: {
                // Kind 15 is posted by kind 16 wrapping that runner, so the activity is two
                // targets away.
                NetSpeedActivityChart o = (NetSpeedActivityChart) ((TaskRunner) target).target;

                o.getClass();
                TypedValue typedValue = new TypedValue();
                o.getTheme().resolveAttribute(2130903334, typedValue, true);
                chartdata.LineData combinedData = (chartdata.LineData) o.chart.getData();
                o.toString();
                ArrayList<Long> download = SpeedHistory.downloadHistory;
                int daa = download.size();
                Log.e("datatest", String.valueOf(daa));
                // With no chart data yet, this run does nothing past the log line.
                if (combinedData != null) {
                    o.downloadHistory = download;
                    o.uploadHistory = SpeedHistory.uploadHistory;

                    o.downloadEntries = new ArrayList<>();
                    o.uploadEntries = new ArrayList<>();
                    String downloadSpeedText = null;
                    Long downloaded = SpeedHistory.downloadSpeed;
                    String uploadSpeedText = null;
                    Long uploaded = SpeedHistory.uploadSpeed;


                    String speedType;
                    NumberFormat instance = o.numberFormat;
                    // Unboxing the speed picks a unit: under 1024 shows raw bytes, and below
                    // 1048576 it uses whole KB through long division. For example, 5000 gives
                    // 5000/1024 = 4, shown as "4 KB/s".
                    if (downloaded < 1024) {
                        speedType = " B/s";
                        downloadSpeedText = downloaded.toString() + speedType;
                    } else if (downloaded < 1048576L) {
                        speedType = " KB/s";
                        downloadSpeedText = instance.format(downloaded / 1024) + speedType;
                    } else if (downloaded >= 1048576L) {
                        speedType = " MB/s";
                        // Megabytes use double division, so 1572864 shows as the formatter's
                        // rendering of 1.5 followed by " MB/s".
                        downloadSpeedText = instance.format(downloaded / 1048576.0) + speedType;
                    }

                    if (uploaded < 1024) {
                        speedType = " B/s";
                        uploadSpeedText = uploaded.toString() + speedType;
                    } else if (uploaded < 1048576L) {
                        speedType = " KB/s";
                        uploadSpeedText = instance.format(uploaded / 1024) + speedType;
                    } else if (uploaded >= 1048576L) {
                        speedType = " MB/s";
                        uploadSpeedText = instance.format(uploaded / 1048576.0) + speedType;
                    }

                    o.downloadSpeedView.setText(downloadSpeedText);
                    o.uploadSpeedView.setText(uploadSpeedText);
                    int fontSize = 18;
                    o.downloadSpeedView.setTextSize(fontSize);
                    o.downloadSpeedView.setTypeface(Typeface.DEFAULT_BOLD);
                    o.uploadSpeedView.setTextSize(fontSize);
                    o.uploadSpeedView.setTypeface(Typeface.DEFAULT_BOLD);

                    float mex = 0.0f;
                    // The upload history is read with the same index as the download history, so
                    // it must hold at least as many values.
                    for (int i = 0; i < o.downloadHistory.size(); i++) {
                        float f2 = o.downloadHistory.get(i) / 1024.0f;
                        float f3 = o.uploadHistory.get(i) / 1024.0f;
                        ArrayList<chartdata.ChartEntry> arrayList = o.downloadEntries;
                        arrayList.add(new chartdata.ChartEntry(i, f2));
                        ArrayList<chartdata.ChartEntry> arrayList2 = o.uploadEntries;
                        arrayList2.add(new chartdata.ChartEntry(i, f3));
                        // mex ends as the highest download or upload sample, in KB/s, and stays 0
                        // for empty history.
                        if (mex < f2) {
                            mex = f2;
                        }
                        if (mex < f3) {
                            mex = f3;
                        }
                    }

                    // pick the axis maximum; from 1024 KB/s on the label switches to MB/s
                    float div = mex;
                    boolean isMB = false;
                    float base = 256;

                    // The left axis maximum is picked from mex. For example, mex=200 gives 256,
                    // mex=250 gives 512, mex=800 gives 1024, and mex=950 gives 2048 while still
                    // labelled in KB/s.
                    if (mex <= 224.0f) {
                        base = 256;
                    } else if (mex <= 256) {
                        base = 512;

                    } else if (mex <= 896.0f) {
                        base = 1024;

                    } else {
                        base = 2048;
                        // From 1024 KB/s the label switches to MB/s. For example, mex=2000 gives
                        // div about 1.95 and base 4096, and mex=20000 gives div about 19.5 and
                        // base 32768.
                        if (mex >= 1024.0f) {
                            isMB = true;
                            if (mex < 1792.0f) {
                                div = mex / 1024;
                            } else if (mex < 3584.0f) {
                                div = mex / 1024;
                                base = 4096;
                            } else if (mex < 7168.0f) {
                                div = mex / 1024;
                                base = 8192;
                            } else if (mex < 14336.0f) {
                                div = mex / 1024;
                                base = 16384;
                            } else {
                                base = 32768;
                                div = mex / 1024;
                            }
                        }
                    }

                    chartdata.LineDataSet download1 = new chartdata.LineDataSet("Download", o.downloadEntries);
                    chartdata.LineDataSet upload = new chartdata.LineDataSet("Upload", o.uploadEntries);

                    download1.hideCircles();
                    download1.hideValues();
                    download1.highlightEnabled = false;
                    download1.setLineColor(Color.rgb(243, 66, 95));
                    download1.setCircleColor(Color.rgb(243, 66, 95));
                    download1.fillColor = Color.rgb(247, 185, 40);
                    download1.formSize = ChartUtils.dpToPx(15.0f);
                    download1.drawFilled = false;

                    upload.hideCircles();
                    upload.hideValues();
                    upload.setLineColor(Color.rgb(69, 189, 99));
                    upload.setCircleColor(Color.rgb(69, 189, 99));
                    upload.fillColor = Color.rgb(69, 189, 99);
                    upload.valueTextColor = Color.rgb(247, 185, 40);
                    upload.highlightEnabled = false;
                    upload.drawFilled = false;

                    o.toString();
                    String speedTypeUnit = isMB ? " MB/s" : " KB/s";
                    String text = instance.format(div);
                    String stringBuilder = String.valueOf(text) + speedTypeUnit;
                    // The dashed limit line sits at the peak value mex on the KB/s scale, but its
                    // label shows div in the chosen unit.
                    chartcomponents.LimitLine peakLine = new chartcomponents.LimitLine(mex, stringBuilder);
                    peakLine.lineWidth = ChartUtils.dpToPx(1);
                    float h = 10;
                    float[] fArr = new float[]{h, h};
                    peakLine.dashPathEffect = new DashPathEffect(fArr, 0);
                    peakLine.labelPosition = 1;
                    peakLine.setTextSize(12.0f);
                    peakLine.textColor = Color.rgb(247, 185, 40);
                    peakLine.typeface = Typeface.DEFAULT;

                    chartcomponents.XAxis xAxis = o.chart.getXAxis();
                    xAxis.position = 2;
                    xAxis.drawLabels = true;
                    xAxis.drawAxisLine = true;
                    xAxis.setLabelCount(11);
                    xAxis.resetAxisMinimum();
                    // With the minimum reset and the maximum at 299, the x axis spans sample
                    // indices 0 to 299, that is, 300 samples.
                    xAxis.setAxisMaximum(299);
                    xAxis.drawGridLines = true;
                    xAxis.typeface = Typeface.DEFAULT;

                    xAxis.disableGridDashedLine();
                    chartcomponents.YAxis axisLeft = o.chart.getAxisLeft();
                    axisLeft.setLabelCount(9);
                    axisLeft.setAxisMaximum(base);
                    axisLeft.resetAxisMinimum();
                    axisLeft.disableGridDashedLine();
                    axisLeft.limitLines.clear();
                    // The limit lines are cleared before the peak line is added, so repeated runs
                    // keep exactly one line and the warning below stays silent.
                    axisLeft.limitLines.add(peakLine);

                    int entries = (axisLeft.limitLines).size();

                    if (entries > 6) {
                        Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
                    }

                    axisLeft.drawLimitLinesBehindData = true;

                    o.chart.getAxisRight().getClass();
                    chartcomponents.YAxis axisRight = o.chart.getAxisRight();
                    axisRight.setLabelCount(9);
                    // The right axis uses the same base scaled to MB and draws no labels, so it
                    // only mirrors the grid.
                    axisRight.setAxisMaximum(base / 1024);
                    axisRight.resetAxisMinimum();
                    axisRight.disableGridDashedLine();
                    axisRight.drawLabels = false;

                    combinedData.removeDataSet(0);
                    combinedData.removeDataSet(1);

                    // Old data sets are removed and the list is cleared before the new ones go in,
                    // so each refresh shows exactly the two current lines.
                    ArrayList data = combinedData.dataSets;

                    if (data != null) {
                        data.clear();
                    }
                    combinedData.recalculate();
                    // Each set is first included in the data's bounds and then added to the list;
                    // upload goes in before download.
                    combinedData.includeDataSet(upload);
                    combinedData.dataSets.add(upload);
                    combinedData.includeDataSet(download1);
                    combinedData.dataSets.add(download1);

                    chartcomponents.Legend legend = o.chart.getLegend();

                    legend.setTextSize(15);
                    legend.typeface = Typeface.DEFAULT;

                    ArrayList<chartcomponents.LegendEntry> entries2 = new ArrayList<>();

                    entries2.add(new chartcomponents.LegendEntry("Download", 3, 8.0f, 8.0f, Color.rgb(255, 0, 0)));
                    entries2.add(new chartcomponents.LegendEntry("Upload", 3, 8.0f, 8.0f, Color.rgb(0, 128, 0)));

                    // The custom legend entries replace computed ones, and their colours differ
                    // from the line colours set above.
                    legend.entries = entries2.toArray(new chartcomponents.LegendEntry[entries2.size()]);
                    legend.customized = true;
                    legend.verticalAlignment = 1;
                    legend.horizontalAlignment = 2;
                    legend.orientation = 1;

                    o.chart.setData(combinedData);

                    // Recalculated again after setData so the bounds reflect both new sets before
                    // the redraw.
                    combinedData.recalculate();

                    o.chart.notifyDataSetChanged();
                    o.chart.invalidate();
                }

                return;
            }
            case 16: {
                NetSpeedActivityChart o = (NetSpeedActivityChart) this.target;

                // Runs on its own thread until the activity renames its update thread to
                // "stopped", posting a chart refresh to the UI handler about once a second.
                while (!o.updateThread.getName().equals("stopped")) {
                    // Wrapping this runner as kind 15 lets the refresh find the activity through
                    // this runner's target.
                    o.handler.post(new TaskRunner(this, 15));
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 17: {
                ButtonClickListener holder = (ButtonClickListener) target;

                // Starts a combined download and upload test, then hides the start button as
                // View.GONE and shows the arrow and progress indicator.
                holder.activity.speedTestRunner.startTest(net.measurementlab.ndt7.android.e_2.DOWNLOAD_AND_UPLOAD);
                holder.activity.startButton.setVisibility(8);
                holder.activity.arrowImage.setVisibility(0);
                holder.activity.progressIndicator.setVisibility(0);
                return;
            }
            case 18: {
                TaskRunner taskRunner = (TaskRunner) target;
                ((SpeedTestListener) taskRunner.target).activity.speedTestRunner.stopTest();
                SpeedTestListener holder = (SpeedTestListener) taskRunner.target;
                NetSpeedSpeedTestActivity o = holder.activity;
                o.getClass();

                TypedValue typedValue = new TypedValue();
                o.getTheme().resolveAttribute(2130903311, typedValue, true);
                int styledAttributes = typedValue.data;

                // The results are filled in only the first time the layout becomes visible; later
                // runs skip this and only reset the start button.
                if (o.resultLayout.getVisibility() != 0) {
                    o.resultLayout.setVisibility(0);
                    o.peakText.setText(o.speedText.getText().toString());
                    o.maxText.setText(o.statusText.getText().toString());
                    // The resolved theme attribute data is handed to the reset listener that the
                    // stop button uses.
                    o.stopButton.setOnClickListener(new SpeedTestResetListener(o, styledAttributes));
                }
                o.startButton.setText("TEST AGAIN");
                o.startButton.setVisibility(0);
            }
            return;
            case 19: {
                SpeedTestListener holder = (SpeedTestListener) target;
                // The gauge needle is sent to zero first, then its sections are detached and
                // cleared.
                holder.activity.speedometer.speedTo(0);
                NetSpeedSpeedTestActivity o = holder.activity;

                Gauge speedometer = o.speedometer;

                ArrayList<GaugeSection> arrayList = speedometer.sections;
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    ((GaugeSection) iterator.next()).gauge = null;
                }
                arrayList.clear();
                speedometer.redraw();

                // Visibility 4 hides the views but keeps their layout space.
                o.arrowImage.setVisibility(4);
                o.progressIndicator.setVisibility(4);
                o.speedUnitText.setText("0.0");
                o.speedUnitText.setTextColor(o.getResources().getColor(2131034180));
                o.speedLabelText.setTextColor(o.getResources().getColor(2131034180));
                // Kind 18 runs 2300 ms later with this runner as its target, and reaches the same
                // SpeedTestListener through it.
                o.handler.postDelayed(new TaskRunner(this, 18), 2300);
                return;
            }
            case 20:
                try {
                    FragmentManagerHolder.executePending((FragmentManagerHolder) target);
                    return;
                } catch (IllegalStateException e) {
                    // Only these exact messages are swallowed; any other IllegalStateException or
                    // NullPointerException is rethrown.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 21: {
                IOException iOException = new IOException("TIMEOUT");
                // The waiter is failed with a TIMEOUT IOException, and the warning is logged only
                // when fail reports true.
                if (((RpcWaiter) target).fail(iOException)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 22:
                pollNotification();
                return;

            case 23:
                // The query's service serves as the Toast's context.
                Toast.makeText(((UsageQuery) target).service, "You don't have READ_PHONE_STATE permission", Toast.LENGTH_SHORT).show();
                return;

            case 24: {
                TransitionHolder animationOrAnimatorListener = (TransitionHolder) target;
                // The view transition is ended on its container before the controller is told it
                // is complete.
                animationOrAnimatorListener.container.endViewTransition(animationOrAnimatorListener.view);
                animationOrAnimatorListener.controller.complete();
                return;
            }
            case 25: {
                DialogHolder holder = (DialogHolder) target;

                // The dismiss listener receives the holder's dialog.
                holder.dismissListener.onDismiss(holder.dialog);
                return;
            }
            case 26:
                ((FragmentHolder) target).execPendingActions(true);
                return;
            case 27: {
                SignInController signInController = (SignInController) target;
                signInController.handleSignOut();
                return;
            }
            case 28: {
                SignInController holder = (SignInController) ((ActivityHolder) target).controller;
                SignedOutLogger client = holder.client;
                // The disconnect reason names the client's runtime class, so the message shows
                // which implementation was signed out.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            default: {
                RpcController rpcController = (RpcController) target;
                // Reached by any kind outside 0 to 28; the listener is told of failure with status
                // code 4.
                ConnectionStatus status = new ConnectionStatus(4);
                rpcController.listener.onFailed(status);
                return;
            }
        }
    }
}
