// Stand-in for the consent SDK's consent information. Consent is "not required" unless a test sets these fields.
package x2;

public final class K_2 {
    public final Object d = new Object();
    /** Whether a consent info update was requested. */
    public boolean f;
    /** The request parameters of the last update. */
    public Object h;
    public final b_2 b = new b_2();
    /** Whether ads may be requested. */
    public boolean canRequestAds = true;
    /** Privacy options requirement: 2 not required, 3 required. */
    public int privacyOptionsStatus = 2;

    public boolean a() {
        return canRequestAds;
    }

    public int b() {
        return privacyOptionsStatus;
    }
}
