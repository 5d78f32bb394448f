/*
 * Runs the main screen, which shows today's Wi-Fi and mobile data totals. updateDataUsage reads
 * them from the "todaydata" preferences and scales them to MB or GB. onCreate does its setup in a
 * fixed order: super.onCreate through loadAdIfConnected, the layout, a unique periodic
 * "check_dialer" job, the NetSpeedDataService start, view lookup and click wiring, the banner, a
 * first refresh and a RefreshLoop thread, then an update-info request and a first-run block.
 * onPause and onResume share updateThread and adView with onCreate. startUpdateFlow and
 * onActivityResult share the request code 17300, and the static nativeAd is shared by every
 * instance.
 */
package in.adr.netspeed.activities;

import G1.g_2;

import L0.d_2;
import L0.q_2;
import L0.x_2;

import M0.r_2;

import app.adclient.AdLoadRequestFactory;
import app.adclient.AdRequest;
import app.adclient.AdRequestConfig;

import N3.c_2;

import P1.F_2;

import U0.f_2;
import U0.p_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.work.ExistingPeriodicWorkPolicy;

import handlers.AutoStartClickListener;
import app.netspeed.handlers.BackPressedCallback;
import app.netspeed.handlers.MainActivityCallback;
import app.netspeed.handlers.MainClickListener;
import app.netspeed.handlers.NativeAdLoadedListener;
import app.netspeed.handlers.RefreshLoop;
import app.netspeed.handlers.RequestCallbacks;
import app.netspeed.handlers.SetupCallbacks;
import app.netusage.PreferenceFlags;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.E7;
import com.google.android.gms.internal.ads.Fb;
import com.google.android.gms.internal.ads.c8;
import com.google.android.gms.internal.ads.yj;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.adr.netspeed.NetSpeedWorkManagers.NetSpeedDialerWorker;
import in.adr.netspeed.services.NetSpeedDataService;

import j.j_2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import k3.a_2;
import k3.b_2;
import k3.e_2;
import k3.h_2;
import k3.i_2;
import k3.k;
import k3.m_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;

public class NetSpeedMainActivity extends j_2 {
    public static int updateRequestCode;
    public FrameLayout adContainer;
    public g_2 adView;
    public e_2 appUpdateManager;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * Formats with at most two fraction digits and drops trailing zeros, so 1.5 prints as "1.5"
     * and 2.0 as "2". updateDataUsage uses it for every figure it builds.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public final Handler handler = new Handler();
    /**
     * Each figure is split across two views: updateDataUsage writes the formatted number into the
     * data text and " MB" or " GB" into the matching unit text. The Wi-Fi pair works the same way.
     */
    public TextView mobileDataText;
    public TextView mobileDataUnitText;
    public TextView wifiDataText;
    public TextView wifiDataUnitText;


    /**
     * Launches the update intent for the given type at most once per appUpdateInfo object. Nothing
     * happens when appUpdateInfo is null, when appUpdateInfo.a(updateType) is null, or when its d
     * flag is already set. The result comes back to onActivityResult under request code 17300.
     */
    public static void startUpdateFlow(NetSpeedMainActivity mainActivity, a_2 appUpdateInfo, int updateTypeValue) {
        try {
            m_2 updateType = m_2.a(updateTypeValue);
            if (appUpdateInfo != null && appUpdateInfo.a(updateType) != null && !appUpdateInfo.d) {
                // d is set before the launch, so a launch that throws below still marks this info
                // object as used, and a later call with it does nothing.
                appUpdateInfo.d = true;
                mainActivity.startIntentSenderForResult(appUpdateInfo.a(updateType).getIntentSender(), 17300, null, 0, 0, 0, null);
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a native ad only when PreferenceFlags.isOnline(this) returns true. Any exception is
     * printed and swallowed, and the load is not retried.
     */
    public final void loadNativeAd() {
        if (PreferenceFlags.isOnline(this)) {
            try {
                // The ad unit id comes from a string resource. The loaded-ad listener is built
                // with argument 15, and MainActivityCallback is set as the ad listener on the same
                // builder before build().
                app.ads.AdRequestBuilder builder = new app.ads.AdRequestBuilder(this, getResources().getString(2131886085));
                NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(15);
                builder.setOnAdLoadedListener(nativeAdListener);
                builder.setAdListener(new MainActivityCallback(this));
                app.ads.AdLoader adLoader = builder.build();
                AdRequestConfig adRequestBuilder = new AdRequestConfig();
                // The request config gets one fixed test device id before the AdRequest is built
                // from it.
                adRequestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequest adRequest = new AdRequest(adRequestBuilder);

                Context context = adLoader.context;
                // Only when both flags read here are true is the load handed to
                // AdExecutor.background. Otherwise loadAd runs on the loader stub in the calling
                // thread, and a RemoteException there is logged rather than reaching the outer
                // catch.
                E7.a(context);
                if (((Boolean) c8.c.s()).booleanValue() && ((Boolean) app.adclient.AdSettings.instance.flags.get(E7.za)).booleanValue()) {
                    app.adutil.AdExecutor.background.execute(new app.ads.AdLoadRunnable(adLoader, 0, adRequest));
                } else {
                    try {
                        adLoader.loaderStub.loadAd(AdLoadRequestFactory.create(context, adRequest));
                    } catch (RemoteException e) {
                        app.adutil.AdLog.error("Failed to load ad.", e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers every asset view by id, fills each one from fb, and only then calls setNativeAd,
     * after all views are bound. The headline is written with no check. Each optional asset that
     * is null is hidden with visibility 4 (INVISIBLE), which keeps its space in the layout, and
     * each present one is shown with 0 (VISIBLE).
     */
    public static void populateNativeAd(Fb fb, NativeAdView nativeAdView) {
        nativeAdView.setMediaView(nativeAdView.findViewById(2131296364));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(2131296362));
        nativeAdView.setBodyView(nativeAdView.findViewById(2131296360));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(2131296361));
        nativeAdView.setIconView(nativeAdView.findViewById(2131296363));
        nativeAdView.setPriceView(nativeAdView.findViewById(2131296365));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(2131296366));
        nativeAdView.setStoreView(nativeAdView.findViewById(2131296367));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(2131296358));

        ((TextView) nativeAdView.getHeadlineView()).setText(fb.b());

        if (fb.a() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(fb.a());
        }

        if (fb.g() == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            ((Button) nativeAdView.getCallToActionView()).setText(fb.g());
        }

        yj icon = fb.c;
        // Unlike the other optional assets, a missing icon uses 8 (GONE), so it gives up its
        // space. When present, the drawable is read from the p field of fb.c.
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) icon.p);
            nativeAdView.getIconView().setVisibility(0);
        }

        if (fb.h() == null) {
            nativeAdView.getPriceView().setVisibility(4);
        } else {
            nativeAdView.getPriceView().setVisibility(0);
            ((TextView) nativeAdView.getPriceView()).setText(fb.h());
        }

        if (fb.j() == null) {
            nativeAdView.getStoreView().setVisibility(4);
        } else {
            nativeAdView.getStoreView().setVisibility(0);
            ((TextView) nativeAdView.getStoreView()).setText(fb.j());
        }

        if (fb.i() == null) {
            nativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(fb.i().floatValue());
            nativeAdView.getStarRatingView().setVisibility(0);
        }

        if (fb.f() == null) {
            nativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(fb.f());
            nativeAdView.getAdvertiserView().setVisibility(0);
        }

        nativeAdView.setNativeAd(fb);
    }
    /**
     * Static, so a loaded ad outlives this activity instance. loadAdIfConnected asks for no new ad
     * while this field is non-null.
     */
    public static Fb nativeAd;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancellation and failure are both only logged, and no new flow is started from here.
        if (requestCode == 17300 && resultCode != RESULT_OK) {
            Log.w("Update flow failed! ", "Result code: " + resultCode);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // loadAdIfConnected holds this activity's only super.onCreate call. It has to stay first,
        // ahead of setContentView and all the setup below.
        loadAdIfConnected(bundle);

        getWindow().setStatusBarColor(new V2.a_2(this).a(f_2.k(this, 2130903334, 0), getResources().getDimension(2131100912)));
        setContentView(2131492895);

        // backPressedCallback is created in the instance initializer, so it is already non-null
        // when it is passed here.
        i().a(this, backPressedCallback);

        // Periodic "check_dialer" work: 15 minute interval, clamped to the allowed minimums
        c_2 workManagerHolder = c_2.q;
        if (workManagerHolder == null) {
            workManagerHolder = new c_2(19, false);
            workManagerHolder.o = r_2.B(getApplicationContext());
            c_2.q = workManagerHolder;
        }
        // contentUriTriggers is never filled, so both branches give an empty trigger set.
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        Set triggers = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CollectionsKt.toSet(contentUriTriggers) : SetsKt.emptySet();
        d_2 constraints = new d_2(2, false, false, true, false, -1L, -1L, triggers);
        TimeUnit repeatUnit = TimeUnit.SECONDS;
        L0.r_2 workRequestBuilder = new L0.r_2(1, NetSpeedDialerWorker.class);
        p_2 workSpec = workRequestBuilder.c;
        // Worked through: 15 seconds is 15000 ms, which is below 900000. The interval and
        // flexMillis both become 900000, workSpec.h becomes 900000, and coerceIn(900000, 300000,
        // 900000) keeps the flex at 900000. The job therefore repeats every 15 minutes with a flex
        // equal to the whole interval.
        long flexMillis = repeatUnit.toMillis(15L);
        String tag = p_2.x;
        long minInterval = 900000L;
        if (flexMillis < 900000L) {
            q_2.d().g(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalMillis;
        if (flexMillis < 900000L) {
            intervalMillis = 900000L;
        } else {
            intervalMillis = flexMillis;
        }
        if (flexMillis < 900000L) {
            flexMillis = 900000L;
        }
        if (intervalMillis < 900000L) {
            q_2.d().g(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        workSpec.h = intervalMillis >= 900000L ? intervalMillis : minInterval;
        if (flexMillis < 300000L) {
            q_2.d().g(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        // The message reports intervalMillis, the value the flex would be capped to by the
        // coerceIn below.
        if (flexMillis > workSpec.h) {
            q_2.d().g(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        workSpec.i = RangesKt.coerceIn(flexMillis, 300000L, workSpec.h);
        workRequestBuilder.d.add("check_dialer");
        workRequestBuilder.c.j = constraints;
        TimeUnit backoffUnit = TimeUnit.MILLISECONDS;
        workRequestBuilder.a = true;
        // backoffSpec and workSpec are the same object, workRequestBuilder.c. The interval, flex,
        // constraints and backoff fields therefore all land on one spec.
        p_2 backoffSpec = workRequestBuilder.c;
        backoffSpec.l = 2;
        // 10000 ms sits exactly at the lower bound of the 10000 to 18000000 range. coerceIn leaves
        // it unchanged, and neither warning is logged.
        long backoffMillis = backoffUnit.toMillis(10000L);
        if (backoffMillis > 18000000L) {
            q_2.d().g(tag, "Backoff delay duration exceeds maximum value");
        }
        if (backoffMillis < 10000L) {
            q_2.d().g(tag, "Backoff delay duration less than minimum value");
        }
        backoffSpec.m = RangesKt.coerceIn(backoffMillis, 10000L, 18000000L);
        // With KEEP, an existing "check_dialer" job stays in place. Every onCreate, including
        // after a rotation or relaunch, enqueues without resetting the schedule already running.
        x_2 workRequest = (x_2) workRequestBuilder.a();
        ((r_2) workManagerHolder.o).enqueueUniquePeriodicWork("check_dialer", ExistingPeriodicWorkPolicy.KEEP, workRequest);

        // serviceRunning is a static flag read from the service class, and while it is true no
        // start is tried. If startService throws, API 26 and up passes the intent to T.c_2.t,
        // while older versions call startService once more.
        if (!NetSpeedDataService.serviceRunning) {
            Intent intent = new Intent(this, NetSpeedDataService.class);
            try {
                startService(intent);
            } catch (Exception unused) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    T.c_2.t(this, intent);
                } else {
                    startService(intent);
                }
            }
        }

        // All lookups come after setContentView. updateDataUsage, called later in this method,
        // writes to the four text views found here.
        adContainer = findViewById(2131296645);

        mobileDataText = findViewById(2131296649);
        mobileDataUnitText = findViewById(2131296889);
        wifiDataText = findViewById(2131296974);
        wifiDataUnitText = findViewById(2131296891);

        cardWifi = findViewById(2131296569);
        cardMobile = findViewById(2131296572);
        cardExtra = findViewById(2131296568);
        cardSettings = findViewById(2131296567);
        buttonRefresh = findViewById(2131296571);
        buttonShare = findViewById(2131296658);

        // Every clickable view gets its own MainClickListener with a distinct index from 0 to 5,
        // always paired with this activity.
        cardWifi.setOnClickListener(new MainClickListener(this, 0));
        cardMobile.setOnClickListener(new MainClickListener(this, 1));
        buttonRefresh.setOnClickListener(new MainClickListener(this, 2));
        cardExtra.setOnClickListener(new MainClickListener(this, 3));
        cardSettings.setOnClickListener(new MainClickListener(this, 4));
        buttonShare.setOnClickListener(new MainClickListener(this, 5));

        g_2 bannerView = new g_2(this);
        // This assignment is what the adView null checks in onPause, onResume and onDestroy test.
        adView = bannerView;
        bannerView.setAdUnitId(getString(2131886083));
        adContainer.addView(adView);
        RequestCallbacks adRequestBuilder = new RequestCallbacks(2);
        G1.e_2 adRequest = new G1.e_2(adRequestBuilder);
        adView.setAdSize(G1.f_2.j);
        adView.b(adRequest);
        updateDataUsage();
        // The thread's name is the state the lifecycle methods change. It starts as "started",
        // onPause renames it "stopped", and onResume renames it back or replaces the thread.
        updateThread = new Thread(new RefreshLoop(this, 11));
        updateThread.setName("started");
        updateThread.start();
        // The broadcast is sent only when the START_BOOT preference flag is enabled. The intent
        // carries just the action, with no package or component set.
        if (PreferenceFlags.isEnabled(this, "START_BOOT")) {
            Intent intent = new Intent();
            intent.setAction("com.creative.infotech.internetspeedmeter");
            sendBroadcast(intent);
        }

        h_2 component;
        // Locking on b_2.class means the shared component is built at most once, even if several
        // threads reach here. The application context is used, or this activity when that context
        // is null.
        synchronized (b_2.class) {
            if (b_2.a == null) {
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = this;
                }

                k3.g_2 updateComponentBuilder = new k3.g_2();
                updateComponentBuilder.a = applicationContext;
                b_2.a = new h_2(updateComponentBuilder);
            }

            component = b_2.a;
        }

        appUpdateManager = (e_2) component.n.a_4();
        // The package name read from the update manager is the one sent with the update-info
        // request below.
        String packageName = appUpdateManager.b.getPackageName();
        F_2 playLogger = k.e;
        k updateManagerImpl = appUpdateManager.a;
        l3.m_2 updateHost = updateManagerImpl.a;
        G2.o_2 updateInfoTask;
        // With no host, the request fails at once. A task holding error code -9 is returned and
        // nothing is posted.
        if (updateHost == null) {
            Object[] errorArgs = {-9};
            // The message is written only when ERROR is enabled for the "PlayCore" tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", F_2.e(playLogger.n, "onError(%d)", errorArgs));
            }
            updateInfoTask = V4.l_2.k(new h2.j_2(-9));
        } else {
            // Otherwise the work is posted to the host's handler. rpcWaiter is handed to both
            // runnables, and its a field is the task kept here.
            playLogger.d("requestUpdateInfo(%s)", packageName);
            G2.h_2 rpcWaiter = new G2.h_2();
            updateHost.a().post(new i_2(updateHost, rpcWaiter, rpcWaiter, new i_2(updateManagerImpl, rpcWaiter, packageName, rpcWaiter)));
            updateInfoTask = rpcWaiter.a;
        }

        // Both branches leave updateInfoTask set, so the listener is attached the same way whether
        // the request was posted or failed early.
        RequestCallbacks updateInfoListener = new RequestCallbacks(this, 20);
        updateInfoTask.c(G2.i_2.a, updateInfoListener);
        // First-run block, entered only when PreferenceFlags.isOnline(this) is also true. The flag
        // is cleared at the end of the block whatever the prompt or referrer setup did, so none of
        // it runs again.
        if (PreferenceFlags.isOnline(this) && getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true)) {
            String brand = Build.BRAND;
            // Brand checks are case-insensitive exact matches and the first match wins. The
            // indices 0 to 4 name xiaomi, Letv, Honor, oppo and vivo for AutoStartClickListener.
            if (brand.equalsIgnoreCase("xiaomi")) {
                // show() does not wait for the user. Execution goes on to the referrer setup, and
                // the first-run flag is cleared while the dialog may still be open.
                app.dialogs.AlertDialogBuilder dialogBuilder = new app.dialogs.AlertDialogBuilder(this);
                ((app.alertdialog.AlertParams) dialogBuilder.params).title = "Enable AutoStart";
                ((app.alertdialog.AlertParams) dialogBuilder.params).message = "Please allow " + getString(2131886122) + " to always run in the background,else our services can't be accessed.";
                dialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(this, 0));
                dialogBuilder.show();
            } else if (brand.equalsIgnoreCase("Letv")) {
                app.dialogs.AlertDialogBuilder dialogBuilder = new app.dialogs.AlertDialogBuilder(this);
                ((app.alertdialog.AlertParams) dialogBuilder.params).title = "Enable AutoStart";
                ((app.alertdialog.AlertParams) dialogBuilder.params).message = "Please allow " + getString(2131886122) + " to always run in the background,else our services can't be accessed.";
                dialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(this, 1));
                dialogBuilder.show();
            } else if (brand.equalsIgnoreCase("Honor")) {
                app.dialogs.AlertDialogBuilder dialogBuilder = new app.dialogs.AlertDialogBuilder(this);
                ((app.alertdialog.AlertParams) dialogBuilder.params).title = "Enable AutoStart";
                ((app.alertdialog.AlertParams) dialogBuilder.params).message = "Please allow " + getString(2131886122) + " to always run in the background,else our services can't be accessed.";
                dialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(this, 2));
                dialogBuilder.show();
            } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
                app.dialogs.AlertDialogBuilder dialogBuilder = new app.dialogs.AlertDialogBuilder(this);
                ((app.alertdialog.AlertParams) dialogBuilder.params).title = "Enable AutoStart";
                ((app.alertdialog.AlertParams) dialogBuilder.params).message = "Please allow " + getString(2131886122) + " to always run in the background,else our services can't be accessed.";
                dialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(this, 3));
                dialogBuilder.show();
            } else if (Build.MANUFACTURER.contains("vivo")) {
                app.dialogs.AlertDialogBuilder dialogBuilder = new app.dialogs.AlertDialogBuilder(this);
                ((app.alertdialog.AlertParams) dialogBuilder.params).title = "Enable AutoStart";
                ((app.alertdialog.AlertParams) dialogBuilder.params).message = "Please allow " + getString(2131886122) + " to always run in the background.Our app runs in background else our services can't be accesed.";
                dialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(this, 4));
                dialogBuilder.show();
            }

            // Install referrer connection setup, only on the first run
            f2.o_2 client = new f2.o_2(this);
            SetupCallbacks referrerListener = new SetupCallbacks(16);

            // The states follow the log messages: 1 is connecting, 3 is closed, and 2 counts as
            // connected only while d and e are both set. Any other value, such as 0, or a 2 with d
            // or e missing, starts a fresh setup.
            int connectionState = client.b;
            if (connectionState == 2 && client.d != null && client.e != null) {
                q3.b_2.k("Service connection is valid. No need to re-initialize.");
            } else if (connectionState == 1) {
                q3.b_2.l("Client is already in the process of connecting to the service.");
            } else if (connectionState == 3) {
                q3.b_2.l("Client was already closed and can't be reused. Please create another instance.");
            } else {
                q3.b_2.k("Starting install referrer service setup.");
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));

                // client.c is the context used both for the service query and for the bind.
                Context context = (Context) client.c;
                List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(intent, 0);
                ServiceInfo serviceInfo;
                // Only the first resolved service is examined. A null or empty result, or one with
                // no serviceInfo, resets the state to 0 with no bind.
                if (queryIntentServices != null && !queryIntentServices.isEmpty() && (serviceInfo = queryIntentServices.get(0).serviceInfo) != null) {
                    String servicePackage = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    boolean playStoreCompatible = false;
                    // The service must belong to com.android.vending and have a name before the
                    // version is checked. Otherwise playStoreCompatible stays false.
                    if ("com.android.vending".equals(servicePackage) && serviceName != null) {
                        PackageManager packageManager = context.getPackageManager();
                        try {
                            // The version code threshold matches the minimum named in the log
                            // below, and a missing package counts as incompatible.
                            playStoreCompatible = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300;
                        } catch (PackageManager.NameNotFoundException unused) {
                            playStoreCompatible = false;
                        }
                    }

                    if (playStoreCompatible) {
                        // The bind uses a copy of the query intent. client.e is assigned before
                        // bindService is tried, and each failure path below resets only b to 0.
                        Intent intent2 = new Intent(intent);
                        Z0.a_2 referrerConnection = new Z0.a_2(client, referrerListener);
                        client.e = referrerConnection;
                        try {
                            if (context.bindService(intent2, referrerConnection, Context.BIND_AUTO_CREATE)) {
                                q3.b_2.k("Service was bonded successfully.");
                            } else {
                                q3.b_2.l("Connection to service is blocked.");
                                client.b = 0;
                            }
                        } catch (SecurityException unused) {
                            q3.b_2.l("No permission to connect to service.");
                            client.b = 0;
                        }
                    } else {
                        q3.b_2.l("Play Store missing or incompatible. Version 8.3.73 or later required.");
                        client.b = 0;
                    }
                } else {
                    client.b = 0;
                    q3.b_2.k("Install Referrer service unavailable on device.");
                }
            }

            getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).apply();
        }

    }

    @Override
    public final void onDestroy() {
        // The null check covers an onCreate that ended before adView was assigned. The ad view's
        // call runs before super.onDestroy().
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.c();
        }
        // The refresh loop ends while the screen is away, and onResume starts it again.
        updateThread.setName("stopped");
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A live thread is only renamed back to "started". A Java thread that has ended cannot be
        // started again, so a new thread with a fresh RefreshLoop replaces it.
        updateThread.setName("started");
        if (!updateThread.isAlive()) {
            updateThread = new Thread(new RefreshLoop(this, 11));
            updateThread.setName("started");
            updateThread.start();
        }

        // The ad view's call comes after super.onResume, the reverse of onPause, where it comes
        // before super.onPause.
        if (adView != null) {
            adView.d();
        }
    }

    /**
     * Created in onCreate and read in onPause and onResume, so both rely on onCreate having run
     * first.
     */
    public Thread updateThread;
    /**
     * Takes the Bundle because it also performs this activity's super.onCreate. A native ad is
     * requested only when an active network is connected or connecting and the static nativeAd is
     * still null. With no active network, getActiveNetworkInfo returns null and nothing loads.
     */
    public final void loadAdIfConnected(Bundle bundle) {
        super.onCreate(bundle);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && nativeAd == null) {
            loadNativeAd();
        }
    }
    /**
     * Divides today's byte counts by 1048576 to get MB and switches to GB at 1024 MB. For example,
     * 1610612736 Wi-Fi bytes give 1536 MB, shown as "1.5" with " GB". Missing keys read as 0. If
     * reading throws, both values stay 0.0 and show as "0" with " MB".
     */
    public final void updateDataUsage() {
        double mobileMb = 0.0d;
        double wifiMb = 0.0;
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("todaydata", 0);
            wifiMb = sharedPreferences.getLong("WIFI_DATA", 0L) / 1048576.0d;
            mobileMb = sharedPreferences.getLong("MOBILE_DATA", 0L) / 1048576.0d;
        } catch (Exception e) {
            e.printStackTrace();
        }

        double totalMb = wifiMb + mobileMb;
        // Wi-Fi goes in at index 0 and mobile at index 1, with their units in separate views. The
        // total goes in at index 2 with its unit appended.
        ArrayList arrayList = new ArrayList();
        if (wifiMb < 1024.0d) {
            arrayList.add(decimalFormat.format(wifiMb));
            wifiDataUnitText.setText(" MB");
        } else {
            double wifiGb = wifiMb / 1024.0d;
            arrayList.add(decimalFormat.format(wifiGb));
            wifiDataUnitText.setText(" GB");
        }
        if (mobileMb < 1024.0d) {
            arrayList.add(decimalFormat.format(mobileMb));
            mobileDataUnitText.setText(" MB");
        } else {
            double mobileGb = mobileMb / 1024.0d;
            arrayList.add(decimalFormat.format(mobileGb));
            mobileDataUnitText.setText(" GB");
        }

        if (totalMb < 1024.0d) {
            arrayList.add(decimalFormat.format(totalMb) + " MB");
        } else {
            double totalGb = totalMb / 1024.0d;
            arrayList.add(decimalFormat.format(totalGb) + " GB");
        }

        String wifiValue = (String) arrayList.get(0);
        String mobileValue = (String) arrayList.get(1);
        mobileDataText.setText(mobileValue);
        wifiDataText.setText(wifiValue);
    }

    public final BackPressedCallback backPressedCallback;
    public MaterialCardView cardWifi;
    public MaterialCardView cardMobile;
    public MaterialCardView cardExtra;
    public MaterialCardView cardSettings;
    public MaterialButton buttonRefresh;
    public MaterialButton buttonShare;
    {
        // An instance initializer runs before any constructor body, so the callback exists by the
        // time onCreate passes it on.
        backPressedCallback = new BackPressedCallback(this);
    }

}
