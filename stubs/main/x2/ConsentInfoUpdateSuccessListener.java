// Stand-in for the consent SDK's "consent info updated" listener.
package x2;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
