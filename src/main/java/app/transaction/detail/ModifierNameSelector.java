/*
 * Stateless Kotlin function mapping a transaction item modifier to its name. ModifierGroupAdapter
 * passes it to joinToString to build the modifier list text.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierNameSelector extends Lambda<CharSequence> implements Function1<Transaction.ItemModifier, CharSequence> {
    /**
     * One shared instance is enough because the function holds no state.
     */
    public static final ModifierNameSelector INSTANCE = new ModifierNameSelector();

    public ModifierNameSelector() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Transaction.ItemModifier itemModifier) {
        Transaction.ItemModifier itemModifier2 = itemModifier;
        Intrinsics.checkNotNullParameter(itemModifier2, "it");
        return itemModifier2.getName();
    }
}
