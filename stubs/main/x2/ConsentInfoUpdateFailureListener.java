// Stand-in for the consent SDK's "consent info update failed" listener.
package x2;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(Object formError);
}
