// Stand-in for Play services' pending call result: completes once, with a result or an error.
package callbacks;

public final class RpcWaiter {
    public Exception error;
    public boolean done;

    /** Fails the call; false when it was already complete. */
    public synchronized boolean fail(Exception e) {
        if (done) {
            return false;
        }
        done = true;
        error = e;
        notifyAll();
        return true;
    }
}
