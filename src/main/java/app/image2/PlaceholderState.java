/*
 * Represents a placeholder drawable paired with a status code, kept as a value type. The
 * constructor stores both fields, then rejects statuses not allowed for a placeholder. Equality,
 * hash code and text form all combine the status with the drawable, which may be null.
 */
package app.image2;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.measurement.g2_2;

import kotlin.NoWhenBranchMatchedException;

import ordinals.RotationMode;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderState<ResourceT> extends ResourceState<ResourceT> {
    public final Drawable placeholder;
    public final int status;

    public PlaceholderState(int status, Drawable placeholder) {
        super();
        this.status = status;
        this.placeholder = placeholder;
        if (status == 0) {
            // Status 0 throws NullPointerException through throw null.
            throw null;
        }
        // Only the first, second and fourth status values are allowed for a placeholder
        int index = status - 1;
        boolean valid = true;
        // Worked cases: status 1 or 2 gives index 0 or 1 and passes; status 4 gives index 3 and
        // passes; status 3 gives index 2 and fails the requirement; status 5 gives index 4 and
        // throws NoWhenBranchMatchedException.
        if (index != 0 && index != 1) {
            if (index == 2) {
                valid = false;
            } else if (index != 3) {
                throw new NoWhenBranchMatchedException();
            }
        }
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public int getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceholderState)) {
            return false;
        }
        PlaceholderState placeholderState = (PlaceholderState) other;
        if (getStatus() != placeholderState.getStatus()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, placeholderState.placeholder)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = RotationMode.ordinal(getStatus()) * 31;
        Drawable drawable = this.placeholder;
        // A null placeholder adds 0, matching equals, which treats two null drawables as equal.
        return result + (drawable == null ? 0 : drawable.hashCode());
    }

    public String toString() {
        return "Placeholder(status=" + g2_2.d(getStatus()) + ", placeholder=" + this.placeholder + ')';
    }
}
