/*
 * Runs a long-lived Android service that shows live network speed in an ongoing notification and
 * keeps per-day Wi-Fi and mobile byte totals. onCreate registers a channel, seeds the stored date,
 * pads the shared speed history with zeros and starts a worker thread. updateNotification treats
 * the byte change since its previous call as a per-second rate. It then slides the history window,
 * draws the speed into a bitmap icon, posts or removes the foreground notification, and saves
 * today's usage since local midnight, archiving the prior day into "monthdata" when the date
 * changes. Static fields in TrafficCounters and SpeedHistory carry state between calls; onDestroy
 * broadcasts to NetSpeedDataReceiver and onTaskRemoved schedules a restart one second later.
 */
package in.adr.netspeed.services;

import helpers.NotificationChannelHelper;

import app.tasks.TaskRunner;

import traffic.TrafficCounters;

import channels.NotificationChannels;

import app.netusage.PreferenceFlags;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;


import history.SpeedHistory;

import netstats.NetworkStatsUtil;
import netstats.UsageQuery;

import foreground.ForegroundNotifier;

import in.adr.netspeed.broadcast.NetSpeedDataReceiver;

import in.adr.netspeed.activities.NetSpeedMainActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Started service with no binding; serviceRunning is static and public, so other code can see
 * whether an instance is alive between onCreate and onDestroy.
 */
public class NetSpeedDataService extends Service {

    /**
     * Reassigned on every updateNotification call, first from getSystemService and on API 26+
     * again from NetworkStatsUtil.
     */
    public static NotificationManager notificationManager;
    /**
     * Refreshed from the LOCKSCREEN flag on each update; on API 26+ it picks public or secret
     * notification visibility.
     */
    public boolean showOnLockScreen;
    public static boolean serviceRunning;
    /**
     * Worker started in onCreate; onDestroy signals it through its name rather than by
     * interrupting it.
     */
    public Thread notificationThread;
    public final String CHANNEL_ID = "1001";
    public final String CHANNEL_NAME = "NetSpeed Indicator";
    /**
     * Day-first pattern whose strings serve both as the today_date value and as the keys in
     * monthdata, so changing the pattern stops stored dates from matching.
     */
    public final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public final int NOTIFICATION_ID = 1;
    public NetworkStatsManager networkStatsManager;
    public UsageQuery queryUsage;
    /**
     * Rebuilt on each update, holding download bytes at index 0 and upload bytes at index 1, both
     * as boxed Long.
     */
    public ArrayList speedData;

    /**
     * @param intent The Intent that was used to bind to this service,
     *               as given to {@link Context#bindService
     *               Context.bindService}.  Note that any extras that were included with
     *               the Intent at that point will <em>not</em> be seen here.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        Log.e("AAAAA","OnCreate");
        serviceRunning = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stays null below API 23, and that null is what updateNotification passes into its
            // usage queries.
            networkStatsManager = (NetworkStatsManager) getSystemService(Context.NETWORK_STATS_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registers the data channel once at startup; updateNotification separately builds and
            // re-registers the channel with ID CHANNEL_ID.
            NotificationChannel notificationChannel = NotificationChannels.createDataChannel();
            NotificationChannels.configure(notificationChannel);
            ((NotificationManager) NetworkStatsUtil.notificationManager(this)).createNotificationChannel(notificationChannel);
        }
        SharedPreferences todayData = getSharedPreferences("todaydata", 0);
        //Setting date in today data
        Calendar c = Calendar.getInstance();
        // Written only when absent, so a date left from an earlier day survives a restart and lets
        // updateNotification detect the rollover and archive that day.
        if (!todayData.contains("today_date")) {
            SharedPreferences.Editor editor = todayData.edit();
            editor.putString("today_date", sdf.format(c.getTime()));
            editor.apply();
        }

        notificationThread = new Thread(new TaskRunner(this, 22));
        notificationThread.setName("showNotification");
        notificationThread.start();
        // The static flag makes the 300-zero padding happen once per process, not once per
        // instance; the lists then stay 300 long because updateNotification removes one entry for
        // each it adds.
        if (!SpeedHistory.historyInitialized) {
            Log.e("storeddata","hello");
            SpeedHistory.historyInitialized = true;
            for (int i = 0; i < 300; i++) {
                SpeedHistory.downloadHistory.add(0L);
                SpeedHistory.uploadHistory.add(0L);
            }
        }
    }


    public final void updateNotification() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi

            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
            }
        }
        speedData = new ArrayList();
        long rxBytesDelta, txBytesDelta, rxBytesPerSec, txBytesPerSec;
        // Seeds the baselines on the first call, or whenever they read zero, so the first delta is
        // 0 rather than every byte since boot; e.g. counters at 50,000,000 with rxTotal 0 give
        // rxTotal 50,000,000 and a delta of 0.
        if (TrafficCounters.rxTotal == 0) {
            TrafficCounters.rxTotal = TrafficStats.getTotalRxBytes();
        }
        if (TrafficCounters.txTotal == 0) {
            TrafficCounters.txTotal = TrafficStats.getTotalTxBytes();
        }
        // Bytes transferred since the previous call
        long rxNow = TrafficStats.getTotalRxBytes();
        rxBytesDelta = rxNow
                - TrafficCounters.rxTotal;
        long txNow = TrafficStats.getTotalTxBytes();
        txBytesDelta = txNow
                - TrafficCounters.txTotal;
        // The delta is used directly as bytes per second, which holds only if calls come about one
        // second apart; e.g. rxTotal 10,000 and rxNow 12,048 give 2,048, shown as 2 KB/S.
        rxBytesPerSec = rxBytesDelta;
        txBytesPerSec = txBytesDelta;
        TrafficCounters.rxTotal = rxNow;
        TrafficCounters.txTotal = txNow;
        speedData.add(rxBytesPerSec);
        speedData.add(txBytesPerSec);


        long combinedSpeed = (long) speedData.get(0) + (long) speedData.get(1);
        SpeedHistory.downloadSpeed = (long) speedData.get(0);
        SpeedHistory.uploadSpeed = (long) speedData.get(1);
        // Drops the oldest sample at index 0 and appends the newest, keeping a fixed-length window
        // ordered from oldest to newest.
        if (SpeedHistory.historyInitialized) {
            SpeedHistory.downloadHistory.remove(0);
            SpeedHistory.uploadHistory.remove(0);
            SpeedHistory.downloadHistory.add((Long) speedData.get(0));
            SpeedHistory.uploadHistory.add((Long) speedData.get(1));
        }

        long rxSpeed = (long) speedData.get(0);
        long txSpeed = (long) speedData.get(1);


        String speedLabel;
        String speedUnit = " MB/S";
        String name = null;
        String dataUsageToday;
        String mobileUsageToday;
        Icon textAsIcon = null;
        Notification.Builder notificationBuilder;
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isEnabled = PreferenceFlags.isEnabled(getApplicationContext(), "NOTIFICATION");
        showOnLockScreen = PreferenceFlags.isEnabled(getApplicationContext(), "LOCKSCREEN");
        final String TITLE;
        final String MESSAGE;
        PendingIntent pendingIntent;

        boolean showWifi = getApplicationContext().getSharedPreferences("appdata", 0).getBoolean("SHOW_WIFI_DATA", false);
        boolean showMobile = getApplicationContext().getSharedPreferences("appdata", 0).getBoolean("SHOW_MOBILE_DATA", false);

        SharedPreferences todayData = getSharedPreferences("todaydata", 0);
        // MOBILE_DATA is read into todayMobileBytes and WIFI_DATA into todayWifiBytes, and the
        // text below labels them that way.
        long todayMobileBytes = todayData.getLong("MOBILE_DATA", 0);
        long todayWifiBytes = todayData.getLong("WIFI_DATA", 0);
        // "#.##" keeps up to two decimals and drops trailing zeros.
        NumberFormat format = new DecimalFormat("#.##");
        double todayMobileMb = todayMobileBytes / 1048576.0;
        double todayWifiMb = todayWifiBytes / 1048576.0;
        // Below 1024 MB the text shows megabytes, otherwise gigabytes; e.g. 1,610,612,736 bytes is
        // 1536 MB, which prints as "  Wifi: 1.5GB  ".
        if (todayWifiMb < 1024) {
            dataUsageToday = "  Wifi: " + format.format(todayWifiMb) + "MB  ";
        } else {
            dataUsageToday = "  Wifi: " + format.format(todayWifiMb / 1024) + "GB  ";
        }
        if (todayMobileMb < 1024) {
            mobileUsageToday = "Mobile: " + format.format(todayMobileMb) + "MB";
        } else {
            mobileUsageToday = "Mobile: " + format.format(todayMobileMb / 1024) + "GB";
        }
        // Both flags put the mobile text before the Wi-Fi text; Wi-Fi alone leaves the Wi-Fi text
        // as is; mobile alone shows only mobile; neither gives an empty message.
        if (showWifi && showMobile) {
            dataUsageToday = mobileUsageToday + dataUsageToday;
        } else if (!showWifi) {
            if (showMobile) {
                dataUsageToday = mobileUsageToday;
            } else
                dataUsageToday = "";
        }
        format = new DecimalFormat("#.#");

        // With SHOW_UP_DOWN_SPEED off the title shows the combined speed; KB values are whole
        // numbers from integer division, e.g. 5,000 bytes gives "Speed 4 KB/S" and 2,500,000 gives
        // "Speed 2.4 MB/S".
        if (!PreferenceFlags.isEnabled(getApplicationContext(), "SHOW_UP_DOWN_SPEED")) {
            if (combinedSpeed < 1024) {
                name = "Speed " + (int) combinedSpeed + " " + "B/S";
            } else if (combinedSpeed < 1048576) {
                name = "Speed " + (int) combinedSpeed / 1024 + " " + "KB/S";
            } else {
                name = "Speed " + format.format(combinedSpeed / 1048576.0) + " " + "MB/S";
            }

        } else {

            // Download and upload are scaled separately, so one title can mix units such as B/S
            // and MB/S.
            if (rxSpeed < 1024) {
                name = "Download \u2193 " + (int) rxSpeed + " " + "B/S";
            } else if (rxSpeed < 1048576) {
                name = "Download \u2193 " + (int) rxSpeed / 1024 + " " + "KB/S";
            } else {
                name = "Download \u2193 " + format.format(rxSpeed / 1048576.0) + " " + "MB/S";
            }
            if (txSpeed < 1024) {
                name += "  Upload \u2191 " + (int) txSpeed + " " + "B/S";
            } else if (txSpeed < 1048576) {
                name += "  Upload \u2191 " + (int) txSpeed / 1024 + " " + "KB/S";
            } else {
                name += "  Upload \u2191 " + format.format(txSpeed / 1048576.0) + " " + "MB/S";
            }
        }


        //Create bubble icon of speed: value on top, unit below
        if (combinedSpeed < 1024) {
            speedLabel = String.valueOf((int) combinedSpeed);
            speedUnit = " B/S";
        } else if (combinedSpeed < 1048576) {
            speedLabel = String.valueOf((int) combinedSpeed / 1024);
            speedUnit = " KB/S";
        } else {
            speedLabel = format.format(combinedSpeed / 1048576.0);
        }
        Bitmap bitmapCenterText;
        int numberTextSize = 60;
        int unitTextSize = 40;
        // Paint objects
        Paint mainSpeedPaint = new Paint();
        mainSpeedPaint.setAntiAlias(true);
        mainSpeedPaint.setTextSize(numberTextSize);
        mainSpeedPaint.setTextAlign(Paint.Align.CENTER);
        mainSpeedPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        Paint smallUnitPaint = new Paint();
        smallUnitPaint.setAntiAlias(true);
        smallUnitPaint.setTextSize(unitTextSize);
        smallUnitPaint.setTextAlign(Paint.Align.CENTER);
        smallUnitPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

// Measure both lines
        Rect mainBounds = new Rect();
        mainSpeedPaint.getTextBounds(speedLabel, 0, speedLabel.length(), mainBounds);

        Rect unitBounds = new Rect();
        smallUnitPaint.getTextBounds(speedUnit, 0, speedUnit.length(), unitBounds);

// Icon is as wide as the wider of the two lines
        int imageWidth = Math.max(mainBounds.width(), unitBounds.width());
        int imageHeight = 96;
        bitmapCenterText = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCenterText);
        float centerX = imageWidth / 2.0f;
        float firstLineY = 45;

// Draw elements
        canvas.drawText(speedLabel, centerX, firstLineY, mainSpeedPaint);
        canvas.drawText(speedUnit, centerX, 80, smallUnitPaint);

        // Bitmap icons need API 23; below that textAsIcon stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textAsIcon = Icon.createWithBitmap(bitmapCenterText);
        }

        TITLE = name;
        MESSAGE = dataUsageToday;


        Intent contentIntent = new Intent(this, NetSpeedMainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one immutable PendingIntent across
        // updates, and a tap opens NetSpeedMainActivity.
        pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder = new Notification.Builder(
                getApplicationContext());


        // On API 26+ the channel object is rebuilt on every update and the builder is tied to
        // CHANNEL_ID; the result of the chained build() is not kept, and the notification is built
        // again further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Initialize channel
            NotificationChannelHelper.prepare();
            String channelId = CHANNEL_ID;
            NotificationChannel notificationChannel = NotificationChannels.make(CHANNEL_NAME, channelId);
            NotificationChannels.configureBase(notificationChannel);
            NotificationChannelHelper.apply(notificationChannel);
            NotificationChannels.configureVibration(notificationChannel);
            NotificationChannels.configureSound(notificationChannel);
            NotificationManager systemNotificationManager = (NotificationManager) NetworkStatsUtil.notificationManager(this);
            notificationManager = systemNotificationManager;
            // The lock-screen choice is applied both to the channel and to the notification's own
            // visibility.
            if (showOnLockScreen) {
                NotificationChannels.setLockscreenVisibility(notificationChannel);
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            } else {
                notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET);
            }
            notificationBuilder.setContentTitle(TITLE)
                    .setContentText(MESSAGE)
                    .setSmallIcon(textAsIcon)
                    .setAutoCancel(false)
                    .setContentIntent(pendingIntent)
                    .setShowWhen(false)
                    .setOnlyAlertOnce(true)
                    .setCategory(Notification.CATEGORY_STATUS)
                    .setLocalOnly(true)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .setChannelId(channelId)
                    .build();
            // NotificationManager accepts registering an existing channel ID again; once the
            // channel exists, user-facing settings such as importance are kept.
            systemNotificationManager.createNotificationChannel(notificationChannel);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationBuilder.setContentTitle(TITLE)
                    .setContentText(MESSAGE)
                    .setSmallIcon(textAsIcon)
                    .setAutoCancel(false)
                    .setShowWhen(false)
                    .setOnlyAlertOnce(true)
                    .setCategory(Notification.CATEGORY_STATUS)
                    .setLocalOnly(true)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
        // Below API 26 the notification is always hidden on the lock screen, whatever the
        // LOCKSCREEN flag says.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET);
        }
        // On each update the NOTIFICATION flag decides between posting the foreground notification
        // under ID 1 and removing it; on API 34+ posting goes through ForegroundNotifier.
        if (isEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundNotifier.show(this, NOTIFICATION_ID, notificationBuilder.build());
            } else {
                startForeground(NOTIFICATION_ID, notificationBuilder.build());
            }
        } else {
            stopForeground(true);
        }
        //MobileData data usage calculations
        final long endTime = System.currentTimeMillis();
        final Calendar today = Calendar.getInstance(Locale.getDefault());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.MILLISECOND, 0);
        final long startTime = today.getTimeInMillis();
        NetworkStatsManager nsm = networkStatsManager;
        UsageQuery usageQuery = new UsageQuery();
        usageQuery.statsManager = nsm;
        usageQuery.service = this;
        usageQuery.startTime = startTime;
        usageQuery.endTime = endTime;
        queryUsage = usageQuery;

        // -1 marks a query that threw RemoteException, and that -1 is the value then stored for
        // the day.
        long mobileData = -1;
        long wifiData = -1;
        try {
            final NetworkStats.Bucket totalUsageMobile = NetworkStatsUtil.queryMobileBucket(nsm, usageQuery.subscriberId(NetworkCapabilities.TRANSPORT_CELLULAR), startTime, endTime);
            mobileData = totalUsageMobile.getTxBytes() + totalUsageMobile.getRxBytes();

        } catch (RemoteException e) {
        }
        //WI-FI data usage calculations
        try {
            // Reads its inputs back through queryUsage, which holds the same manager and times as
            // usageQuery.
            final NetworkStats.Bucket totalUsageWifi = NetworkStatsUtil.queryWifiBucket(queryUsage.statsManager, queryUsage.subscriberId(NetworkCapabilities.TRANSPORT_WIFI), queryUsage.startTime, queryUsage.endTime);
            wifiData = totalUsageWifi.getTxBytes() + totalUsageWifi.getRxBytes();

        } catch (RemoteException e) {
        }
        Calendar cal = Calendar.getInstance();
        String todayDateString = sdf.format(cal.getTime());

        //storing and retrieving data
        SharedPreferences todayData2 = getSharedPreferences("todaydata", 0);
        String storedDate = todayData2.getString("today_date", "empty");
        // On the same day the totals overwrite the stored ones, since each query is already
        // cumulative from midnight.
        if (storedDate.equals(todayDateString)) {
            SharedPreferences.Editor editor = todayData2.edit();
            editor.putLong("MOBILE_DATA", mobileData);
            editor.putLong("WIFI_DATA", wifiData);
            editor.apply();
        } else {
            // On a new day the stored day's totals are archived as JSON under its old date in
            // monthdata and todaydata is reset to the new date; this call's figures are not saved,
            // so the next call fills them in.
            try {
                JSONObject obj = new JSONObject();
                obj.put("WIFI_DATA", todayData2.getLong("WIFI_DATA", 0));
                obj.put("MOBILE_DATA", todayData2.getLong("MOBILE_DATA", 0));
                SharedPreferences.Editor editor = getSharedPreferences("monthdata", 0).edit();
                String date = storedDate;
                String dataToStore = obj.toString();

                editor.putString(date, dataToStore);
                editor.apply();
                SharedPreferences.Editor editor2 = todayData2.edit();
                // SharedPreferences applies clear() before any puts in the same editor, so the new
                // today_date survives whatever order the calls are written in.
                editor2.clear();
                editor2.putString("today_date", todayDateString);
                editor2.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }



    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.  The
     * service should clean up any resources it holds (threads, registered
     * receivers, etc) at this point.  Upon return, there will be no more calls
     * in to this Service object and it is effectively dead.  Do not call this method directly.
     */
    @Override
    public final void onDestroy() {
        Log.e("AAAAA","OnDestroy");
        // Cleared first so code checking the static flag stops treating the service as running.
        serviceRunning = false;
        // Ends the once-a-second loop, which runs only while the thread keeps its start name.
        notificationThread.setName("stopped");

        // API 26+ only drops the foreground state and its notification; older versions call
        // stopSelf instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        } else {
            stopSelf();
        }

        Log.i("Data Monitor", "Service Force Restart");
        Intent intent2 = new Intent(getApplicationContext(), NetSpeedDataReceiver.class);
        // Explicit broadcast to NetSpeedDataReceiver each time the service is destroyed.
        sendBroadcast(intent2);

        super.onDestroy();
    }

    /**
     * Called by the system every time a client explicitly starts the service by calling
     * {@link Context#startService}, providing the arguments it supplied and a
     * unique integer token representing the start request.  Do not call this method directly.
     *
     * @param intent  The Intent supplied to {@link Context#startService},
     *                as given.  This may be null if the service is being restarted after
     *                its process has gone away.
     * @param flags   Additional data about this start request.
     * @param startId A unique integer representing this specific request to start.
     * @return {@link #START_STICKY}
     **/
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("AAAAA","OnStartCommand");
        // START_STICKY, so the system recreates the service after its process is killed.
        return START_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        Log.e("AAAAA","OnTaskRemoved");
        // An explicit component plus the package targets this exact service class, so the alarm
        // restarts the same service.
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        PendingIntent restartServicePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 0, restartServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 0, restartServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // ELAPSED_REALTIME counts from boot and does not wake the device, so the restart fires
        // about one second later, or at the next wake if the device is asleep.
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);
    }


}
