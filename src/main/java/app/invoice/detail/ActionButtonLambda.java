/*
 * Composable content callback that takes padding, a Composer and a flags int, then draws the
 * invoice content followed by the error content, both fed from the held view model. The
 * constructor stores the caller's flags in changed, and invoke shifts slices of them into each
 * child's flags argument.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

public final class ActionButtonLambda extends Lambda implements Function3 {
    public final InvoiceDetailsViewModel viewModel;

    public final Function0<Unit> callback;

    public final String text;

    public final int changed;

    public final Function1<String, Unit> onErrorAction;

    public ActionButtonLambda(int changedFlags, InvoiceDetailsViewModel invoiceViewModel, String str, Function0 onAction, Function1 onError) {
        super(3);
        this.viewModel = invoiceViewModel;
        this.callback = onAction;
        this.text = str;
        this.changed = changedFlags;
        this.onErrorAction = onError;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object num) {
        PaddingValues paddingValues = (PaddingValues) padding;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // If bits 1-3 of the flags are all clear, composer2.changed(paddingValues) chooses between
        // setting bit 2 (4) and bit 1 (2), so the check below always finds one of them set.
        if ((intValue & 14) == 0) {
            intValue |= composer2.changed(paddingValues) ? 4 : 2;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6; the group is skipped only when they equal 18 (bits
        // 1 and 4) and the composer reports skipping.
        if ((intValue & 91) != 18 || !composer2.getSkipping()) {
            InvoiceDetailsViewModel invoiceViewModel = this.viewModel;
            // intValue bits 1-3 move to bits 4-6 through <<3 and mask 112, so intValue 4 gives 32;
            // changed bits 1-3 land in bits 7-9 (<<6, mask 896) and changed bits 7-9 land in bits
            // 10-12 (<<3, mask 7168).
            InvoiceScreenKt.InvoiceContent(invoiceViewModel, paddingValues, this.callback, this.text, composer2, (intValue << 3) & 112 | 8 | ((this.changed << 6) & 896) | ((this.changed << 3) & 7168));
            // getStatusState() is read again on each pass; changed >> 6 masked with 112 moves
            // changed bits 10-12 into bits 4-6 for the error content.
            InvoiceScreenKt.InvoiceErrorContent(invoiceViewModel.getStatusState(), this.onErrorAction, composer2, (this.changed >> 6) & 112);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
