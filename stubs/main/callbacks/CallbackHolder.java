// Stand-in for Play services' task completion listener holder: the cancellation callback under a lock.
package callbacks;

public final class CallbackHolder {
    public final Object lock = new Object();
    public Callback callback;

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
