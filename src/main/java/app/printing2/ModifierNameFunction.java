/*
 * Maps a receipt item modifier to its name, as a stateless one-argument function with one shared
 * instance.
 */
package app.printing2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.Receipt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierNameFunction extends Lambda implements Function1 {
    public static final ModifierNameFunction INSTANCE = new ModifierNameFunction();

    public ModifierNameFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Receipt.ItemModifier itemModifier = (Receipt.ItemModifier) obj;
        // A null modifier throws here, and the name is returned exactly as the modifier gives it.
        Intrinsics.checkNotNullParameter(itemModifier, "it");
        return itemModifier.getName();
    }
}
