// Stand-in for the Kotlin runtime's CharSequence.trim(): drops leading and trailing whitespace.
package textutil;

public final class TextTrim {
    public static CharSequence trimmed(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
