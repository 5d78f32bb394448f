// Stand-in for the ads SDK's native ad: the asset texts an ad carries. None is ever filled here.
package com.google.android.gms.internal.ads;

public class Fb {
    public String headline, body, callToAction, price, store, advertiser;
    public Double starRating;
    public yj c;

    public String b() { return headline; }
    public String a() { return body; }
    public String g() { return callToAction; }
    public String h() { return price; }
    public String j() { return store; }
    public Double i() { return starRating; }
    public String f() { return advertiser; }

    /** Destroy: drop the assets. */
    public void e() {
        headline = body = callToAction = price = store = advertiser = null;
        starRating = null;
        c = null;
    }
}
