/*
 * Wraps a single reference number string as a value type whose equality and hash follow that
 * string alone.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class CartReference {
    public final String referenceNumber;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another CartReference whose reference number strings are equal.
        return (other instanceof CartReference) && Intrinsics.areEqual(this.referenceNumber, ((CartReference) other).referenceNumber);
    }

    @Override
    public int hashCode() {
        return this.referenceNumber.hashCode();
    }

    @Override
    public String toString() {
        return "CartReference(referenceNumber=" + this.referenceNumber + ")";
    }

    public CartReference(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
