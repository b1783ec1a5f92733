/*
 * Immutable value grouping modifiers under an id and name with minimum and maximum counts,
 * compared and hashed field by field. CartItemCalculator reads only its modifiers list, flattening
 * all of an item's groups.
 */
package app.cart2;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemModifierGroup {
    public final String id;
    public final String name;
    /**
     * Along with maximumAllowed, this is only stored, compared, hashed and printed in these files.
     */
    public final int minimumRequired;
    public final int maximumAllowed;
    public final List<CartItemModifier> modifiers;

    public String toString() {
        return "CartItemModifierGroup(id=" + this.id + ", name=" + this.name + ", minimumRequired=" + this.minimumRequired + ", maximumAllowed=" + this.maximumAllowed + ", modifiers=" + this.modifiers + ')';
    }

    public int hashCode() {
        int result = this.id.hashCode() * 31;
        int result2 = (((this.name.hashCode() + result) * 31 + this.minimumRequired) * 31 + this.maximumAllowed) * 31;
        // The modifiers list contributes through List.hashCode, so both element order and each
        // modifier's own hash matter.
        return this.modifiers.hashCode() + result2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartItemModifierGroup)) {
            return false;
        }
        CartItemModifierGroup cartItemModifierGroup = (CartItemModifierGroup) other;
        if (!Intrinsics.areEqual(this.id, cartItemModifierGroup.id) || !Intrinsics.areEqual(this.name, cartItemModifierGroup.name) || this.minimumRequired != cartItemModifierGroup.minimumRequired || this.maximumAllowed != cartItemModifierGroup.maximumAllowed || !Intrinsics.areEqual(this.modifiers, cartItemModifierGroup.modifiers)) {
            return false;
        }
        return true;
    }

    /**
     * Takes an ArrayList but exposes it as a List; id and name must be non-null.
     */
    public CartItemModifierGroup(String id, String name, int minimumRequired, int maximumAllowed, ArrayList modifiers) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.minimumRequired = minimumRequired;
        this.maximumAllowed = maximumAllowed;
        this.modifiers = modifiers;
    }
}
