/*
 * Wraps a Size as a value whose equality and hash code are those of the wrapped size, so two
 * wrappers of equal sizes compare equal.
 */
package app.image2;

import androidx.fragment.app.x_2;

import kotlin.jvm.internal.Intrinsics;

public final class ImmediateSize extends x_2 {
    public final Size size;

    public ImmediateSize(Size size) {
        this.size = size;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImmediateSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, ((ImmediateSize) other).size)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Dereferences size directly, so size must be non-null here even though equals accepts
        // null.
        return this.size.hashCode();
    }

    public String toString() {
        return "ImmediateGlideSize(size=" + this.size + ')';
    }
}
