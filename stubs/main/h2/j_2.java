// Stand-in for Play Core's install exception carrying an error code.
package h2;

public final class j_2 extends Exception {

    public j_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
