/*
 * Lazy-list item content that draws a SummaryDivider from the summary screen with fixed arguments;
 * it draws only that divider and no text. InvoiceDetailsLambdas wraps its single INSTANCE as
 * sectionHeaderContent.
 */
package app.invoice.detail;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.invoice.ui.InvoiceSummaryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionHeaderLambda extends Lambda implements Function3 {

    public static final SectionHeaderLambda INSTANCE = new SectionHeaderLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // The divider is kept from the previous pass when the flags show no change and the
        // composer may skip.
        if ((changed & 0x51) != 16 || !composer.getSkipping()) {
            InvoiceSummaryScreenKt.SummaryDivider(16, 0L, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SectionHeaderLambda() {
        super(3);
    }
}
