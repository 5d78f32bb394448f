// Stand-in for Play Core's update options: b is the update type (0 flexible, 1 immediate).
package k3;

public final class m_2 {
    public final int b;

    private m_2(int type) {
        this.b = type;
    }

    public static m_2 a(int type) {
        return new m_2(type);
    }
}
