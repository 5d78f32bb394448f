// Stand-in for Play Core's shared update component holder.
package k3;

public final class b_2 {
    public static h_2 a;
}
