// Stand-in for the Play services call controller: reports failures to its listener.
package signin;

import connection.ConnectionStatus;

public final class RpcController {
    public interface Listener {
        void onFailed(ConnectionStatus status);
    }

    public final Listener listener;

    public RpcController(Listener listener) {
        this.listener = listener;
    }
}
