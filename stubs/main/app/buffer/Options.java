// Stand-in for the I/O library's select options: the encoded trie that selectIndex walks.
package app.buffer;

public final class Options {
    public final int[] trie;

    public Options(int[] trie) {
        this.trie = trie;
    }
}
