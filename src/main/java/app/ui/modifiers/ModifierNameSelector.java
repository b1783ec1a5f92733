/*
 * Maps a cart item modifier to its name, serving as the per-element transform when
 * ModifierGroupAdapter joins applied modifier names. The shared instance holds no state, so one
 * object serves every call.
 */
package app.ui.modifiers;

import app.cart2.CartItemModifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierNameSelector extends Lambda implements Function1 {
    public static final ModifierNameSelector instance = new ModifierNameSelector();

    public ModifierNameSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CartItemModifier cartItemModifier = (CartItemModifier) obj;
        // A null element throws here rather than adding a "null" entry to the joined text.
        Intrinsics.checkNotNullParameter(cartItemModifier, "it");
        return cartItemModifier.name;
    }
}
