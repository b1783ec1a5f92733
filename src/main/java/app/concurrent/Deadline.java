/*
 * Holds static limit constants set in a static initializer, which reads LocalPool.zero first so
 * that LocalPool's own initializer has run before the limits are assigned.
 */
package app.concurrent;

public final class Deadline implements Comparable<Deadline> {
    public static final int zero;
    public static final long positiveLimit;
    public static final long negativeLimit;

    static {
        zero = 0;
        // Reading the field makes sure LocalPool is initialized first.
        int poolZero = LocalPool.zero;
        positiveLimit = Long.MAX_VALUE;
        negativeLimit = -9223372036854775805L;
    }

    @Override
    public final int compareTo(Deadline other) {
        return 0;
    }
}
