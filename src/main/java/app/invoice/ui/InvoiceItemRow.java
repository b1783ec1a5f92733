/*
 * Lazy-list item body that shows ItemEditScreen.itemEditForm for the held InvoiceViewModel. The
 * form's completion callback is a RunCallbackAction that forwards to the captured callback. The
 * wrapper is remembered and rebuilt only when the composer reports callback as changed, so the
 * form keeps the same callback object across passes otherwise.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoiceItemRow extends Lambda implements Function3 {
    public final InvoiceViewModel viewModel;
    public final Function0<Unit> callback;

    public InvoiceItemRow(InvoiceViewModel viewModel, Function0<Unit> callback, int changed) {
        super(3);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object composer, Object num) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skips when the flag word masked with 81 is 16 and the composer is skipping, for example
        // a flag word of 16.
        if ((intValue & 81) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startReplaceableGroup(1157296644);
            Function0<Unit> function0 = this.callback;
            boolean changed = composer2.changed(function0);
            Object rememberedValue = composer2.rememberedValue();
            // On the first pass nothing is remembered, so the wrapper is always created once.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new RunCallbackAction(function0);
                composer2.updateRememberedValue(rememberedValue);
            }
            composer2.endReplaceableGroup();
            ItemEditScreen.itemEditForm(this.viewModel, (Function0) rememberedValue, composer2, 8);
        }
        return Unit.INSTANCE;
    }
}
