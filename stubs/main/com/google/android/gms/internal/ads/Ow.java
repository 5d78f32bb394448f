// Stand-in for the ads SDK's future helper: logs a failure of the given future under its name.
package com.google.android.gms.internal.ads;

import app.adutil.AdLog;

import futures.AdFuture;

public final class Ow {
    public static void p(AdFuture future, String name) {
        future.whenDone(new Runnable() {
            @Override
            public void run() {
                Throwable error = future.error();
                if (error != null) {
                    AdLog.logException(name + " failed", error);
                }
            }
        });
    }
}
