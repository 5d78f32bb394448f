// Stand-in for the holder that keeps the one WorkManager instance (field o) in the static q.
package N3;

public final class c_2 {

    public static c_2 q;

    public Object o;

    public c_2(int kind, boolean unused) {
    }
}
