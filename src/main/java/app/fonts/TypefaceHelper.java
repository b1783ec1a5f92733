package app.fonts;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;

import androidx.compose.ui.node.c_2;
import androidx.compose.ui.node.j_2;

import coroutines.threadcontext.CursorUtil;

import com.valvonix.swipesimple.R;
import com.google.android.gms.internal.measurement.x9_2;

import config.Registry;
import config.ValueSupplier;

import strings.StringBuilderFactory;

import java.util.List;

import geometry.Bounds;
import geometry.Offsets;

import font.NamedFamily;
import font.PaymentMethod;
import font.Weight;

import units.Sizes;

import layout.Coordinates;

import values.DefaultProvider;

import kotlin.ranges.RangesKt;

public final class TypefaceHelper implements ValueSupplier, PaymentMethod {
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

    /**
     * Empty or null name with style 0 and NORMAL weight returns the shared Typeface.DEFAULT. Any
     * other empty-name case uses defaultFromStyle, so the weight still affects the style.
     */
    public static Typeface createTypeface(String name, Weight weight, int style) {
        if (style == 0 && Intrinsics.areEqual(weight, Weight.NORMAL) && (name == null || name.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int typefaceStyle = CursorUtil.toTypefaceStyle(weight, style);
        return (name == null || name.length() == 0) ? Typeface.defaultFromStyle(typefaceStyle) : Typeface.create(name, typefaceStyle);
    }

    public static final long positionInRoot(Coordinates coordinates) {
        return coordinates.localToRoot(Offsets.ZERO);
    }

    /**
     * With no parent, bounds start at the origin. Width comes from the upper 32 bits of the packed
     * size in c_5.
     */
    public static final Bounds boundsInParent(c_2 node) {
        Coordinates parent = node.parent();
        return parent != null ? ((j_2) parent).localBoundingBoxOf(node, true) : new Bounds(0.0f, 0.0f, (int) (node.c_5 >> 32), Sizes.height(node.c_5));
    }

    /**
     * OR-ing offset and byteCount is negative if either is negative, so one test covers both.
     * Comparing size - offset avoids overflow in offset + byteCount. Example: size 10, offset 8,
     * byteCount 3 throws because 2 < 3.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Does no bounds checks, so callers must keep both ranges inside their arrays. A byteCount of
     * 0 or less returns true.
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
        // Masking with 15 removes sign extension, so negative bytes still index 0..15. For
        // example, -1 gives index 15 twice.
        return new String(new char[]{digits[(value >> 4) & 15], digits[value & 15]});
    }

    public static final Bounds boundsInWindow(Coordinates coordinates) {
        Coordinates root = findRoot(coordinates);
        Bounds bounds = findRoot(coordinates).localBoundingBoxOf(coordinates, true);
        float rootWidth = (int) (root.size() >> 32);
        float rootHeight = Sizes.height(root.size());
        // Clamp to the root's size, then map the corners to window coordinates.
        float left = RangesKt.coerceIn(bounds.left, 0.0f, rootWidth);
        float top = RangesKt.coerceIn(bounds.top, 0.0f, rootHeight);
        float right = RangesKt.coerceIn(bounds.right, 0.0f, rootWidth);
        float bottom = RangesKt.coerceIn(bounds.bottom, 0.0f, rootHeight);
        // A zero width or height after clamping, including a node fully outside the root, yields
        // Bounds.EMPTY.
        if ((left == right) || (top == bottom)) {
            return Bounds.EMPTY;
        }
        long topLeft = root.localToWindow(CursorUtil.packOffset(left, top));
        long topRight = root.localToWindow(CursorUtil.packOffset(right, top));
        long bottomRight = root.localToWindow(CursorUtil.packOffset(right, bottom));
        long bottomLeft = root.localToWindow(CursorUtil.packOffset(left, bottom));
        float minX = Math.min(Offsets.x(topLeft), Math.min(Offsets.x(topRight), Math.min(Offsets.x(bottomLeft), Offsets.x(bottomRight))));
        float minY = Math.min(Offsets.y(topLeft), Math.min(Offsets.y(topRight), Math.min(Offsets.y(bottomLeft), Offsets.y(bottomRight))));
        float maxX = Math.max(Offsets.x(topLeft), Math.max(Offsets.x(topRight), Math.max(Offsets.x(bottomLeft), Offsets.x(bottomRight))));
        float maxY = Math.max(Offsets.y(topLeft), Math.max(Offsets.y(topRight), Math.max(Offsets.y(bottomLeft), Offsets.y(bottomRight))));
        return new Bounds(minX, minY, maxX, maxY);
    }

    public static final int orDefault(DefaultProvider provider, int value) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        // -1234567890 marks an unset value
        return value == -1234567890 ? provider.defaultValue() : value;
    }

    public static final Coordinates findRoot(Coordinates coordinates) {
        // First climbs parent links to the topmost coordinates. If that is a j_2, it then follows
        // k until k is null.
        Coordinates last;
        do {
            last = coordinates;
            coordinates = coordinates.parent();
        } while (coordinates != null);
        j_2 node = last instanceof j_2 ? (j_2) last : null;
        if (node == null) {
            return last;
        }
        while (true) {
            j_2 next = node.k;
            if (next == null) {
                return node;
            }
            node = next;
        }
    }

    /**
     * Needs the first size entries sorted ascending. Returns the match index, or ~insertionPoint
     * when there is no match. Example: {1,3,5}, value 4 gives ~2 = -3. A size of 0 gives -1.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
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
        return ~low;
    }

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

    @Override
    public Object get() {
        List items = Registry.items;
        return x9_2.b.c().s();
    }

    @Override
    public Typeface createNamed(NamedFamily family, Weight weight, int style) {
        String name = family.name;
        // weightClass is weight / 100. 0-1 adds -thin, 2-3 adds -light, 5 adds -medium and 8-10
        // adds -black. 4, 6-7, negative and 11+ keep the plain name. Example: 300 gives 3, so
        // "-light".
        int weightClass = weight.value / 100;
        if (weightClass >= 0 && weightClass < 2) {
            name = StringBuilderFactory.create(name).append("-thin").toString();
        } else if (2 <= weightClass && weightClass < 4) {
            name = StringBuilderFactory.create(name).append("-light").toString();
        } else if (weightClass != 4) {
            if (weightClass == 5) {
                name = StringBuilderFactory.create(name).append("-medium").toString();
            } else if (!(6 <= weightClass && weightClass < 8) && (8 <= weightClass && weightClass < 11)) {
                name = StringBuilderFactory.create(name).append("-black").toString();
            }
        }
        Typeface typeface = null;
        if (name.length() != 0) {
            Typeface candidate = createTypeface(name, weight, style);
            // If the suffixed name resolves to the platform default for this style, it counts as
            // not found. The plain family name is then used instead.
            if (!Intrinsics.areEqual(candidate, Typeface.create(Typeface.DEFAULT, CursorUtil.toTypefaceStyle(weight, style)))
                    && !Intrinsics.areEqual(candidate, createTypeface(null, weight, style))) {
                typeface = candidate;
            }
        }
        return typeface == null ? createTypeface(family.name, weight, style) : typeface;
    }

    @Override
    public Typeface createDefault(Weight weight, int style) {
        return createTypeface(null, weight, style);
    }
}
