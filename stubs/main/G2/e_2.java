// Stand-in for Play Core's task success listener.
package G2;

public interface e_2 {
    void b(Object result);
}
