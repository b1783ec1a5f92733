/*
 * Holds a singleton instance, fixed arrays of Android attribute resource IDs and shared empty
 * arrays, plus static helpers for bounds checks, byte-range comparison, single-byte hex and binary
 * search over sorted arrays. The helpers share no state, so they can be called in any order.
 */
package app.fonts;

import kotlin.jvm.internal.Intrinsics;

import com.valvonix.swipesimple.R;

public final class TypefaceHelper {
    public static final int[] SWIPE_REFRESH_ATTRS = {R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};
    public static final TypefaceHelper INSTANCE = new TypefaceHelper();
    public static final int[] DRAWABLE_CONTAINER_ATTRS = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] STATE_ITEM_ATTRS = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible};
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // ORing offset and byteCount is negative if either is negative, and comparing size -
        // offset with byteCount avoids overflowing offset + byteCount. Example: size 10, offset 8,
        // byteCount 3 throws because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Does no bounds check of its own, so out-of-range offsets throw from array access; a
     * byteCount of 0 or less returns true.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final String toHex(byte value) {
        char[] digits = "0123456789abcdef".toCharArray();
        // The arithmetic shift sign-extends negative bytes, and masking with 15 keeps only the
        // nibble: -85 gives digits 10 and 11, so "ab".
        return new String(new char[]{digits[(value >> 4) & 15], digits[value & 15]});
    }

    /**
     * Searches only the first size elements, which must be ascending; with duplicates, any
     * matching index may be returned.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // A miss returns -(insertion point) - 1. Example: searching {2,5,9} for 6 ends with low 2
        // and returns -3.
        return ~low;
    }

    /**
     * Same search as binarySearchInt, over longs.
     */
    public static final int binarySearchLong(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }
}
