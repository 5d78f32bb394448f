// Stand-in for the Play services sign-in coordinator: holds the client and drops it on sign-out.
package signin;

import apiclient.ClientCallbacks;
import apiclient.ClientFailedListener;
import clients.SignedOutLogger;

public class SignInController implements ClientCallbacks, ClientFailedListener {
    public final SignedOutLogger client;

    public SignInController(SignedOutLogger client) {
        this.client = client;
    }

    public void handleSignOut() {
        client.disconnect("signed out");
    }
}
