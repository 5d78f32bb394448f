// Stand-in for Kotlin's ranges helper coerceIn(long, long, long).
package a;

public final class a_2 {

    public static long d(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
