/*
 * Reads one text line out of a segmented buffer and matches buffered bytes against a trie of
 * options. readLine needs the newline's offset from the caller and strips a carriage return before
 * it. selectIndex only reads segment fields, following the circular segment list from head and
 * treating a return to head as the end of data, so it consumes no bytes.
 */
package app.bytes;

import app.buffer.BufferedSource;
import app.buffer.Options;
import app.buffer.Segment;
import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class BufferUtilsKt {
    public static final byte[] HEX_DIGITS;

    /**
     * newlineIndex must point at the newline, which is skipped without being checked. For "ab\r\n"
     * and index 3, byte 2 is 13, so "ab" is read and 2 bytes are skipped; for "ab\n" and index 2,
     * "ab" is read and 1 byte is skipped.
     */
    public static final String readLine(BufferedSource bufferedSource, long newlineIndex) throws EOFException {
        Intrinsics.checkNotNullParameter(bufferedSource, "<this>");
        String result;
        if (newlineIndex <= 0 || bufferedSource.getByte(newlineIndex - 1) != 13) {
            result = bufferedSource.readString(newlineIndex, Charsets.UTF_8);
            bufferedSource.skip(1L);
            return result;
        }
        result = bufferedSource.readString(newlineIndex - 1, Charsets.UTF_8);
        bufferedSource.skip(2L);
        return result;
    }

    /**
     * Returns the matched option index. On a mismatch it returns the last option index met along
     * the path, or -1 if none. When the data runs out it returns -2 if selectTruncated is set,
     * else that same fallback.
     */
    public static final int selectIndex(BufferedSource bufferedSource, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(bufferedSource, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment segment = bufferedSource.head;
        if (segment == null) {
            return selectTruncated ? -2 : -1;
        }
        int pos = segment.pos;
        int limit = segment.limit;
        byte[] data = segment.data;
        Segment current = segment;
        int triePos = 0;
        int prefixIndex = -1;
        outer:
        while (true) {
            // Each node is two ints: a scan or select count, then an option index that already
            // matches at this point, or -1.
            int prefixSlot = triePos + 1;
            int scanOrSelect = options.trie[triePos];
            triePos += 2;
            int possiblePrefixIndex = options.trie[prefixSlot];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // Once the walk wraps back to head, current is null, yet the node just reached still
            // records its option index before the loop stops.
            if (current == null) {
                break;
            } else if (scanOrSelect < 0) {
                // A negative entry is a run of bytes that must all match.
                int scanEnd = scanOrSelect * -1 + triePos;
                // For count -3 with triePos 4, the bytes at 4 to 6 must all match and the child
                // entry sits at 7, which is scanEnd.
                while (true) {
                    int nextPos = pos + 1;
                    int nextTriePos = triePos + 1;
                    if ((data[pos] & 255) != options.trie[triePos]) {
                        return prefixIndex;
                    }
                    int scanComplete = nextTriePos == scanEnd ? 1 : 0;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(current);
                        current = current.next;
                        Intrinsics.checkNotNull(current);
                        nextPos = current.pos;
                        limit = current.limit;
                        data = current.data;
                        if (current == segment) {
                            if (scanComplete == 0) {
                                break outer;
                            }
                            current = null;
                        }
                    }
                    if (scanComplete != 0) {
                        scanOrSelect = options.trie[nextTriePos];
                        pos = nextPos;
                        break;
                    }
                    triePos = nextTriePos;
                    pos = nextPos;
                }
            } else {
                // A positive entry is the number of alternative bytes to choose from.
                int nextPos = pos + 1;
                int byteValue = data[pos] & 255;
                // n candidate bytes are followed by n children in the same order, so count 2 with
                // bytes at 4 and 5 keeps their children at 6 and 7.
                int selectEnd = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectEnd) {
                        return prefixIndex;
                    }
                    if (byteValue == options.trie[triePos]) {
                        scanOrSelect = options.trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            current = current.next;
                            Intrinsics.checkNotNull(current);
                            nextPos = current.pos;
                            limit = current.limit;
                            data = current.data;
                            if (current == segment) {
                                current = null;
                            }
                        }
                        pos = nextPos;
                        break;
                    } else {
                        triePos++;
                    }
                }
            }
            // A child of zero or more is the final result; a negative child is the negated trie
            // position of the next node.
            if (scanOrSelect >= 0) {
                return scanOrSelect;
            }
            triePos = -scanOrSelect;
        }
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        HEX_DIGITS = bytes;
    }
}
