// Stand-in for a Play services API client: the part that can be disconnected.
package clients;

public interface SignedOutLogger {
    void disconnect(String reason);
}
