// Stand-in for Play Core's update component: n provides the update manager.
package k3;

public final class h_2 {
    public final c_2 n;

    public h_2(g_2 builder) {
        this.n = new c_2(builder.a);
    }
}
