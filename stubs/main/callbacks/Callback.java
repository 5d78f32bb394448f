// Stand-in for Play services' task cancellation listener.
package callbacks;

public interface Callback {
    void onCanceled();
}
