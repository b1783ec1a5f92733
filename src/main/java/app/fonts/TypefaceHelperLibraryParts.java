/*
 * Builds Android typefaces from a family name, weight and style, and computes Compose layout
 * geometry: position in root, bounds in parent, and bounds in window clipped to the root. findRoot
 * climbs parent links to the top; boundsInWindow uses it both to measure and to map corners to the
 * window. createNamed tries a weight-suffixed family name and falls back to the plain name; every
 * path ends in createTypeface.
 */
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

/**
 * Members R8 merged into TypefaceHelper that are Compose and Firebase library internals (layout
 * bounds, platform typefaces, a measurement supplier). Nothing in the app calls them; they stay out
 * of the build.
 */
final class TypefaceHelperLibraryParts implements ValueSupplier, PaymentMethod {
    /**
     * Returns Typeface.DEFAULT only for style 0, normal weight and no name. Otherwise it builds
     * the style with toTypefaceStyle and uses the default family when name is null or empty.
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
     * Without a parent, the bounds start at the origin, with the high 32 bits of c_5 as the right
     * edge and Sizes.height of it as the bottom.
     */
    public static final Bounds boundsInParent(c_2 node) {
        Coordinates parent = node.parent();
        return parent != null ? ((j_2) parent).localBoundingBoxOf(node, true) : new Bounds(0.0f, 0.0f, (int) (node.c_5 >> 32), Sizes.height(node.c_5));
    }

    /**
     * Takes bounds relative to the root, clips them to the root's size, maps all four corners to
     * the window, and returns the box around them. Taking the min and max over the corners keeps
     * the box correct if the mapping rotates or flips the rectangle.
     */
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
        // Clipping can reduce the box to zero width or height. For example, a box lying fully left
        // of the root has both edges clamped to 0 and yields Bounds.EMPTY.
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

    /**
     * First follows parent() to the topmost coordinates. If that is a j_2, it then follows its k
     * links until one is null and returns the last node.
     */
    public static final Coordinates findRoot(Coordinates coordinates) {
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

    @Override
    public Object get() {
        List items = Registry.items;
        return x9_2.b.c().s();
    }

    /**
     * Adds a suffix chosen by weight / 100: weight 100 gives "-thin", 300 gives "-light", 500
     * gives "-medium", 900 gives "-black", and 400 keeps the bare name. The suffixed face is kept
     * only if it differs from both the default face in this style and the nameless face; otherwise
     * the plain family name is used.
     */
    @Override
    public Typeface createNamed(NamedFamily family, Weight weight, int style) {
        String name = family.name;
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
