// Stand-in for the I/O library's buffer: a ring of segments starting at head, read from the front.
package app.buffer;

import java.io.EOFException;
import java.nio.charset.Charset;

public final class BufferedSource {
    public Segment head;

    public long size() {
        long size = 0;
        Segment s = head;
        if (s != null) {
            do {
                size += s.limit - s.pos;
                s = s.next;
            } while (s != head);
        }
        return size;
    }

    public byte getByte(long index) {
        if (index < 0 || index >= size()) {
            throw new ArrayIndexOutOfBoundsException("index=" + index + " size=" + size());
        }
        Segment s = head;
        while (index >= s.limit - s.pos) {
            index -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[s.pos + (int) index];
    }

    public String readString(long byteCount, Charset charset) throws EOFException {
        // Negative counts throw EOFException here; Okio throws IllegalArgumentException for them.
        if (byteCount < 0 || byteCount > size()) {
            throw new EOFException();
        }
        byte[] bytes = new byte[(int) byteCount];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = getByte(i);
        }
        skip(byteCount);
        return new String(bytes, charset);
    }

    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            if (head == null) {
                throw new EOFException();
            }
            int n = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += n;
            byteCount -= n;
            // Spent segments are unlinked but, unlike Okio, not recycled into a segment pool.
            if (head.pos == head.limit) {
                // Unlink the spent segment from the ring.
                Segment spent = head;
                if (spent.next == spent) {
                    head = null;
                } else {
                    head = spent.next;
                    head.prev = spent.prev;
                    spent.prev.next = head;
                }
            }
        }
    }
}
