/*
 * Action slot content for the app top bar: a single icon button showing
 * SearchIconButtons.searchIconTrailing. Its click runs a ClearSearchAction over the captured
 * InvoiceDetailsViewModel and onBack callback. InvoicesScreenContent wraps this class in a
 * composable lambda and passes it to topBarScaffold.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function2;
import app.invoice.detail.InvoiceDetailsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

public final class InvoiceTopBarContent extends Lambda implements Function3 {
    public final InvoiceDetailsViewModel $viewModel;
    /**
     * Used only as an argument to ClearSearchAction; this class never calls it itself.
     */
    public final Function0<Unit> $onBack;

    public InvoiceTopBarContent(InvoiceDetailsViewModel invoiceDetailsViewModel, Function0<Unit> onBack) {
        super(3);
        this.$viewModel = invoiceDetailsViewModel;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope topAppBarScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(topAppBarScope, "$this$AppTopBar");
        // 81 is 0b1010001. The button is skipped, and skipToGroupEnd() runs instead, only when those bits of
        // changed equal 16 and getSkipping() returns true.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            // A new ClearSearchAction is created on each pass, so the button receives a different
            // click object after every recomposition.
            app.compose.Material3IconButton.IconButton(new ClearSearchAction(this.$viewModel, this.$onBack), null, false, null, null, (Function2) SearchIconButtons.searchIconTrailing, composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
