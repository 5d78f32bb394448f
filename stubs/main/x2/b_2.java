// Stand-in for the consent SDK's consent-info loader: its executor p.
package x2;

public final class b_2 {
    public final r_2 p = new r_2();
}
