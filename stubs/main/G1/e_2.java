// Stand-in for the ads SDK's banner ad request, made from its builder.
package G1;

public final class e_2 {

    public e_2(Object builder) {
    }
}
