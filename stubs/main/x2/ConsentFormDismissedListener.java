// Stand-in for the consent SDK's "form dismissed" listener (formError null when all went well).
package x2;

public interface ConsentFormDismissedListener {
    void onConsentFormDismissed(Object formError);
}
