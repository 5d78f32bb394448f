// Stand-in for AndroidX LiveData: a value set on the main thread (d) and a pending value (f) posted
// under lock a, k meaning "nothing pending".
package androidx.lifecycle;

public class x_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;
    public int version;

    public void d(Object newValue) {
        value = newValue;
        version++;
    }
}
