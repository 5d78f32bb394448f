// Stand-in for AndroidX Activity's ActivityResultCallback.
package g;

public interface b_2 {
    void a(Object result);
}
