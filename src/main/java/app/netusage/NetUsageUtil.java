/*
 * Holds static helpers: HTTP header checks and header-list appends, progression alignment,
 * network-usage queries, byte formatting, popup and layout compatibility shims, ad debug logging
 * and a client factory. Usage queries get their time window from getCycleRange, which builds the
 * current daily cycle from the reset_hour and reset_min preferences. They then call
 * NetworkStatsUtil.prepare and read the mobile and Wi-Fi buckets through NetworkStatsUtil. On
 * older API levels the compatibility shims look up hidden PopupWindow members once by reflection
 * and cache the result, plus a looked-up flag, in static fields shared by every caller.
 * createClient forwards to buildClient, which throws unless a subclass overrides it.
 */
package app.netusage;

import viewcompat.ViewGroupHelper;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.Ow;
import com.google.android.gms.internal.ads.b8;

import in.adr.netspeed.activities.NetSpeedActivityBarchart;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import adlog.AdDebugState;
import app.adutil.AdLog;
import addebug.AdDebugUpdater;
import futures.AdFuture;
import popup.PopupWindowApi23Helper;
import clientconfig.ClientSettings;
import apiclient.ClientCallbacks;
import apiclient.ClientFailedListener;
import clients.SignedOutLogger;
import signin.SignInController;
import netstats.NetworkStatsUtil;
import httputil.TextHelper;
import model.NetUsageItem;
import widget.PopupView;
import http.PermissionActivityHost;

public abstract class NetUsageUtil {

    /**
     * Becomes true after the first reflective lookup attempt, whether or not it succeeded, so a
     * failed lookup is never retried.
     */
    public static boolean windowLayoutTypeLookedUp;
    /**
     * Stays null when the lookup failed; setWindowLayoutType then does nothing.
     */
    public static Method setWindowLayoutTypeMethod;
    /**
     * Stays null when mOverlapAnchor could not be found; setOverlapAnchor then skips the write.
     */
    public static Field overlapAnchorField;
    public static boolean overlapAnchorFieldLookedUp;
    /**
     * Cleared for good once ViewGroupHelper throws NoSuchMethodError, so later calls below API 29
     * skip the attempt.
     */
    public static boolean viewGroupLayoutAllowed = true;

    /**
     * Appends the name and then the trimmed value as two consecutive entries, so the headers list
     * alternates name, value. Only the value is null-checked and trimmed; the name is added as
     * given.
     */
    public static final void addHeader(PermissionActivityHost headersBuilder, String name, String value) {
        Intrinsics.checkNotNullParameter(headersBuilder, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList headers = headersBuilder.headers;
        headers.add(name);
        headers.add(StringsKt.trim(value).toString());
    }

    // Last element of the progression from alignTo towards step with stride current.
    public static final int alignToStep(int alignTo, int step, int current) {
        // Java's % keeps the sign of the dividend, so each remainder is shifted into
        // 0..|current|-1 before subtracting. Example: alignTo 3, step 10, current 4 gives endMod 2
        // and startMod 3, so diff is -1 and becomes 3, and the result is 7, the last of 3, 7.
        if (current > 0) {
            if (alignTo < step) {
                int endMod = step % current;
                if (endMod < 0) {
                    endMod += current;
                }
                int startMod = alignTo % current;
                int diff = (endMod - (startMod < 0 ? startMod + current : startMod)) % current;
                step -= diff < 0 ? diff + current : diff;
            }
        } else {
            // Zero stride is rejected. A positive stride with alignTo >= step, or a negative one
            // with alignTo <= step, returns step unchanged.
            if (current >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirror case for a descending progression. Example: alignTo 10, step 3, current -4
            // gives startMod 2 and endMod 3, so diff is -1 and becomes 3, and the result is 6, the
            // last of 10, 6 that stays at or above 3.
            if (alignTo > step) {
                int modulus = -current;
                int startMod = alignTo % modulus;
                if (startMod < 0) {
                    startMod += modulus;
                }
                int endMod = step % modulus;
                int diff = (startMod - (endMod < 0 ? endMod + modulus : endMod)) % modulus;
                step += diff < 0 ? diff + modulus : diff;
            }
        }
        return step;
    }

    /**
     * Divides each byte count by 1024 twice, giving mebibytes labelled "MB", and switches to "GB"
     * above 1024 of them. Example: 3145728 bytes gives "3.00 MB" and 2147483648 gives "2.00 GB".
     * Returns wifi, mobile, total in that order. Null arguments throw NullPointerException when
     * unboxed, and the decimal separator follows the default locale.
     */
    public static String []formatBytes(Long wifiBytes, Long mobileBytes) {
        Float total = (mobileBytes + wifiBytes) /  1024f;
        Float netWifiMb = wifiBytes / 1024f;
        Float netTwoGMb = mobileBytes / 1024f;

        Float totalGb  = total / 1024f;
        Float netWifiGb = netWifiMb / 1024f;
        Float netTwoGGb = netTwoGMb / 1024f;

        String totalMbs =  String.format("%.2f", totalGb)+" MB";
        String netWifimbs =  String.format("%.2f", netWifiGb)+" MB";
        String netTwoGMbs = String.format("%.2f", netTwoGGb)+" MB";

        if(totalGb > 1024f) {
            totalMbs =  String.format("%.2f", totalGb / 1024f)+" GB";
        }

        if(netWifiGb > 1024f) {
            netWifimbs =  String.format("%.2f", netWifiGb / 1024f)+" GB";
        }

        if(netTwoGGb > 1024f) {
            netTwoGMbs =  String.format("%.2f", netTwoGGb / 1024f)+" GB";
        }
        return new String[]{netWifimbs, netTwoGMbs, totalMbs};
    }

    /**
     * On API 29 and up this returns null without asking TelephonyManager. Below that, any
     * exception from the lookup gives an empty string instead, so callers must accept null, "" or
     * a real id.
     */
    public static String getSubscriberId(Context context) {
        String str;
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            str = telephonyManager.getSubscriberId();
        } catch(Exception e){
            e.printStackTrace();
            str = "";
        }
        return str;
    }


    /**
     * Returns transmitted, received and total bytes of the mobile bucket for the window from
     * getCycleRange, in that order.
     */
    public static Long[] queryMobileUsage(NetSpeedActivityBarchart context) throws RemoteException, ParseException
    {

        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService("netstats");

        NetworkStatsUtil.prepare();

        Long ts_start = getCycleRange(context)[0];
        Long ts_end = getCycleRange(context)[1];

        NetworkStats.Bucket mobileStats = NetworkStatsUtil.queryMobileBucket(networkStatsManager,NetUsageUtil.getSubscriberId(context),ts_start,ts_end);
        Long m_rx = mobileStats.getRxBytes();
        Long m_tx = mobileStats.getTxBytes();
        Long m_total = m_tx + m_rx;

        Long[] arr = {m_tx, m_rx, m_total};
        return arr;
    }

    public static Long[] queryWifiUsage(NetSpeedActivityBarchart mobileActivity) throws RemoteException,ParseException
    {
        Long ts_start = getCycleRange(mobileActivity)[0];
        Long ts_end = getCycleRange(mobileActivity)[1];

        // Context.NETWORK_STATS_SERVICE is the same "netstats" service that queryMobileUsage and
        // getDailyUsage look up by string.
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) mobileActivity.getSystemService(Context.NETWORK_STATS_SERVICE);
        NetworkStatsUtil.prepare();

        NetworkStats.Bucket wifiStats = NetworkStatsUtil.queryWifiBucket(networkStatsManager,NetUsageUtil.getSubscriberId(mobileActivity), ts_start,ts_end);
        Long m_rx = wifiStats.getRxBytes();
        Long m_tx = wifiStats.getTxBytes();
        Long m_total = m_tx + m_rx;

        // The same tx, rx, total order as queryMobileUsage, but for the Wi-Fi bucket.
        return new Long[]{m_tx, m_rx, m_total};
    }

    /**
     * Wraps the name in backticks so it can be used as a quoted SQL identifier; tableName "users"
     * with triggerType "INSERT" gives `room_table_modification_trigger_users_INSERT`.
     */
    public static String buildTriggerName(String tableName, String triggerType) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    /**
     * Accepts only printable ASCII from '!' (0x21) to '~' (0x7e), so spaces, control characters
     * and non-ASCII all fail. Empty names fail first.
     */
    public static final void checkHeaderName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if ('!' <= charAt && charAt < 0x7f) {
            } else {
                StringBuilder sb = new StringBuilder("Unexpected char 0x");
                PreferenceFlags.checkRadix(16);
                String hex = Integer.toString(charAt, 16);
                Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
                // Pads the hex to two digits, so a space reads "Unexpected char 0x20 at 3 in
                // header name: ..." and a tab reads 0x09.
                if (hex.length() < 2) {
                    hex = "0".concat(hex);
                }
                sb.append(hex);
                sb.append(" at ");
                sb.append(i);
                sb.append(" in header name: ");
                sb.append(name);
                throw new IllegalArgumentException(sb.toString());
            }
        }
    }

    /**
     * Allows tab plus 0x20 to 0x7e, and an empty value passes. The first character out of range
     * throws with its hex code and index.
     */
    public static final void checkHeaderValue(String value, String name) {
        Intrinsics.checkNotNullParameter(value, "value");
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (charAt != '\t' && (' ' > charAt || charAt >= 0x7f)) {
                StringBuilder sb = new StringBuilder("Unexpected char 0x");
                PreferenceFlags.checkRadix(16);
                String hex = Integer.toString(charAt, 16);
                Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
                if (hex.length() < 2) {
                    hex = "0".concat(hex);
                }
                sb.append(hex);
                sb.append(" at ");
                sb.append(i);
                sb.append(" in ");
                sb.append(name);
                sb.append(" value");
                // The value is left out of the message when TextHelper.isSensitiveHeader(name) is
                // true, so flagged header values do not end up in exception text.
                sb.append(TextHelper.isSensitiveHeader(name) ? "" : ": ".concat(value));
                throw new IllegalArgumentException(sb.toString());
            }
        }
    }

    // Start and end of the current daily cycle, which begins at the configured reset time.
    public static Long[] getCycleRange(NetSpeedActivityBarchart mobileActivity) throws ParseException{

        // Both reset fields default to 0, so with no preferences saved the cycle runs from
        // midnight to midnight.
        int resetHour = PreferenceManager.getDefaultSharedPreferences(mobileActivity).getInt("reset_hour", 0);
        int resetMin = PreferenceManager.getDefaultSharedPreferences(mobileActivity).getInt("reset_min", 0);

        Date date1 = new Date();
        DateFormat year = new SimpleDateFormat("yyyy");
        DateFormat month = new SimpleDateFormat("MM");
        DateFormat day = new SimpleDateFormat("dd");
        DateFormat resetParse = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        Calendar cal = Calendar.getInstance();
        int resetDay  = PreferenceManager.getDefaultSharedPreferences(mobileActivity).getInt("reset_date", 1);
        int currentDay = cal.get(Calendar.DATE);


        // The resource string is formatted with year, month, day, hour and minute, then parsed
        // with the "yyyy/MM/dd HH:mm:ss" pattern; parse throws ParseException if the formatted
        // text does not match. SimpleDateFormat is lenient by default, so day+1 on the last day of
        // a month, such as 32, rolls into the first of the next month.
        Long ts_short = resetParse.parse(mobileActivity.getResources().getString(2131886364, Integer.parseInt(year.format(date1)), Integer.parseInt(month.format(date1)), Integer.parseInt(day.format(date1)), resetHour, resetMin)).getTime();
        Long ts_long = resetParse.parse(mobileActivity.getResources().getString(2131886364, Integer.parseInt(year.format(date1)), Integer.parseInt(month.format(date1)), Integer.parseInt(day.format(date1))+ 1, resetHour, resetMin)).getTime();
        cal.add(Calendar.DAY_OF_MONTH, 1);


        // When today's reset time is still ahead, the cycle is the one that started yesterday.
        // Example: with reset at 06:00 and the time now 03:00, the window is yesterday 06:00 to
        // today 06:00. A day of 0 rolls back into the previous month through lenient parsing.
        if(ts_short>System.currentTimeMillis()) {
            ts_long = resetParse.parse(mobileActivity.getResources().getString(2131886364, Integer.parseInt(year.format(date1)), Integer.parseInt(month.format(date1)), Integer.parseInt(day.format(date1))-1, resetHour, resetMin)).getTime();
            ts_short = resetParse.parse(mobileActivity.getResources().getString(2131886364, Integer.parseInt(year.format(date1)), Integer.parseInt(month.format(date1)), Integer.parseInt(day.format(date1))-1, resetHour, resetMin)).getTime();
            ts_long = resetParse.parse(mobileActivity.getResources().getString(2131886364, Integer.parseInt(year.format(date1)), Integer.parseInt(month.format(date1)),  Integer.parseInt(day.format(date1)), resetHour, resetMin)).getTime();
        }

        // Epoch milliseconds, start first and end second, as queryMobileUsage and queryWifiUsage
        // index them.
        Long[] arr={ts_short, ts_long};

        return arr;
    }

    public static boolean isEnabled() {
        return FeatureFlags.enabled;
    }

    /**
     * On API 23 and up this delegates to PopupWindowApi23Helper. Below that it reads PopupWindow's
     * private mOverlapAnchor field once, then writes through the cached field. A missing field is
     * logged only at lookup time; later calls skip the write quietly.
     */
    public static void setOverlapAnchor(PopupView popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            PopupWindowApi23Helper.setOverlapAnchor(popupWindow, overlapAnchor);
        } else {
            if (!overlapAnchorFieldLookedUp) {
                try {
                    overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                    overlapAnchorField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e);
                }
                overlapAnchorFieldLookedUp = true;
            }
            if (overlapAnchorField != null) {
                try {
                    overlapAnchorField.set(popupWindow, Boolean.valueOf(overlapAnchor));
                } catch (IllegalAccessException e2) {
                    Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e2);
                }
            }
        }
    }

    /**
     * Same once-only reflective lookup as setOverlapAnchor, but every lookup or invoke failure is
     * swallowed without logging, so the call may silently have no effect.
     */
    public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            PopupWindowApi23Helper.setWindowLayoutType(popupWindow, i);
            return;
        }
        if (!windowLayoutTypeLookedUp) {
            try {
                setWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", new Class[]{Integer.TYPE});
                setWindowLayoutTypeMethod.setAccessible(true);
            } catch (Exception e) {
            }
            windowLayoutTypeLookedUp = true;
        }
        if (setWindowLayoutTypeMethod != null) {
            try {
                setWindowLayoutTypeMethod.invoke(popupWindow, new Object[]{Integer.valueOf(i)});
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Below API 29 it still tries ViewGroupHelper once. A NoSuchMethodError clears
     * viewGroupLayoutAllowed so no further attempt is made.
     */
    public static void setSuppressLayout(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupHelper.setSuppressLayout(viewGroup, z);
        } else if (viewGroupLayoutAllowed) {
            try {
                ViewGroupHelper.setSuppressLayout(viewGroup, z);
            } catch (NoSuchMethodError e) {
                viewGroupLayoutAllowed = false;
            }
        }
    }

    /**
     * Only the length of dataArray is used, one day per element. Element i covers midnight of
     * today minus i to the next midnight; lenient parsing rolls a day of zero or below into the
     * previous month.
     */
    public static ArrayList getDailyUsage(Context context, int[] dataArray) throws RemoteException, ParseException {

        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService("netstats");
        NetworkStatsUtil.prepare();
        NetworkStatsUtil.prepare();


        Date date1 = new Date();
        DateFormat year = new SimpleDateFormat("yyyy");
        DateFormat month = new SimpleDateFormat("MM");
        DateFormat day = new SimpleDateFormat("dd");
        DateFormat resetParse = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


        int yearInt = Integer.parseInt(year.format(date1));
        int monthInt = Integer.parseInt(month.format(date1));
        int dayInt = Integer.parseInt(day.format(date1));

        ArrayList<NetUsageItem> itemMonthList = new ArrayList<>();

        for (int i = 0; i < dataArray.length; i++) {

            Long ts_short, ts_long;

            ts_short = resetParse.parse(context.getResources().getString(2131886364, yearInt, monthInt, Integer.parseInt(day.format(date1))-i, 0, 0)).getTime();
            ts_long = resetParse.parse(context.getResources().getString(2131886364, yearInt, monthInt,  Integer.parseInt(day.format(date1))+1-i, 0, 0)).getTime();

            NetworkStats.Bucket mobileStats = NetworkStatsUtil.queryMobileBucket(networkStatsManager,getSubscriberId(context),ts_short,ts_long);
            // Integer division truncates to whole mebibytes, so 1500000 bytes counts as 1.
            Long m_mobile = (mobileStats.getRxBytes() + mobileStats.getTxBytes()) / 1024 / 1024;

            NetworkStats.Bucket wifiStats = NetworkStatsUtil.queryWifiBucket(networkStatsManager,NetUsageUtil.getSubscriberId(context),ts_short,ts_long);
            Long m_wifi = (wifiStats.getRxBytes() + wifiStats.getTxBytes()) / 1024 / 1024;

            NetUsageItem item =  new NetUsageItem();
            // firstMb holds mobile usage and secondMb holds Wi-Fi usage.
            item.firstMb = m_mobile;
            item.secondMb = m_wifi;
            // Index i always equals the list size here, so each item is appended. The later
            // reverse puts the oldest day first; with length 7, index 0 is six days ago and index
            // 6 is today.
            itemMonthList.add(i, item);
        }
        Log.e("d", "updateOverview: "+itemMonthList.size());
        Collections.reverse(itemMonthList);
        return itemMonthList;
    }

    public static void updateAdDebugLogging(Context context) {
        Object lock = AdDebugState.lock;
        // Nothing happens unless the boolean returned by b8.a.s() is true.
        if ((Boolean) b8.a.s()) {
            int devSettings;
            try {
                // Missing developer-options settings read as 0, meaning off. A failure to read
                // them is logged and ends the call.
                devSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLog.logException("Fail to determine debug setting.", e);
                return;
            }
            if (devSettings != 0) {
                boolean enabled;
                // AdDebugState.enabled is read under AdDebugState.lock, and the update starts only
                // when developer options are on and debug logging is not already enabled.
                synchronized (AdDebugState.lock) {
                    enabled = AdDebugState.enabled;
                }
                if (!enabled) {
                    AdFuture adFuture = new AdDebugUpdater(context).updateEnablement();
                    AdLog.log("Updating ad debug logging enablement.");
                    // Hands the pending update to Ow.p together with a label naming the operation.
                    Ow.p(adFuture, "AdDebugLogUpdater.updateEnablement");
                    return;
                }
            }
        }
    }

    /**
     * Subclasses must override this. The base version always throws UnsupportedOperationException.
     */
    public SignedOutLogger buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, SignInController signInController, SignInController signInController2) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public SignedOutLogger createClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ClientCallbacks clientCallbacks, ClientFailedListener clientFailedListener) {
        // Both listeners are cast to SignInController, so passing any other implementation throws
        // ClassCastException before buildClient runs.
        return buildClient(context, looper, clientSettings, obj, (SignInController) clientCallbacks, (SignInController) clientFailedListener);
    }


}
