package com.google.android.gms.internal.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.tasks.TaskRunner;

/**
 * One usage query of NetSpeedDataService: q is the NetworkStatsManager, p the service, n and o
 * the window's start and end.
 */
public final class w1_2 {

    public Object q;
    public Object p;
    public long n;
    public long o;

    /**
     * The subscriber id for a transport: only cellular has one, and it is readable with
     * READ_PHONE_STATE below API 29. Without that permission a toast is posted on the main thread.
     */
    public final String a(int transport) {
        if (transport != NetworkCapabilities.TRANSPORT_CELLULAR) {
            return null;
        }
        Context context = (Context) p;
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 23));
            return null;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
