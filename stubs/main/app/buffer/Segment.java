// Stand-in for the I/O library's buffer segment: bytes data[pos..limit), linked in a ring.
package app.buffer;

public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
    }
}
