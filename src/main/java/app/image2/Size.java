/*
 * Holds a width and height checked on construction through FlowsKt.isValidGlideDimension. An
 * invalid width or height throws IllegalArgumentException, with width checked first. Equality
 * compares both numbers.
 */
package app.image2;

import com.bumptech.glide.integration.ktx.FlowsKt;

public final class Size {
    public final int height;
    public final int width;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
        if (!FlowsKt.isValidGlideDimension(width)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!FlowsKt.isValidGlideDimension(height)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size)) {
            return false;
        }
        Size size = (Size) other;
        if (this.width != size.width) {
            return false;
        }
        if (this.height != size.height) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: width 100, height 200 gives 100 * 31 + 200 = 3300; swapping them gives 6300, so
        // order matters.
        return (this.width * 31) + this.height;
    }
}
