// Stand-in for Play Core's task completion source.
package G2;

public final class h_2 {
    public final o_2 a = new o_2();
}
