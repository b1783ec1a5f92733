/*
 * Draws the invoices top bar. topBarScaffold receives the localized lbl_invoices title, a
 * navigation action that wraps the list view model in InvokeDelegateAction, the filled Menu icon
 * and an actions slot filled by InvoiceTopBarContent. The list view model drives only the
 * navigation action, while the details view model and onBack only feed the search-clearing button.
 */
package app.invoice.ui;

import app.invoice.detail.InvoiceDetailsViewModel;
import app.ui2.TopBarScaffoldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class InvoicesScreenContent extends Lambda implements Function2 {
    public final InvoiceListViewModel $viewModel;
    public final InvoiceDetailsViewModel $invoicesViewModel;
    public final Function0<Unit> $onBack;

    public InvoicesScreenContent(InvoiceListViewModel invoiceListViewModel, InvoiceDetailsViewModel invoiceDetailsViewModel, Function0<Unit> onBack) {
        super(2);
        this.$viewModel = invoiceListViewModel;
        this.$invoicesViewModel = invoiceDetailsViewModel;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This two-argument lambda masks with 11 and compares to 2, not 81 and 16. The top bar is
        // skipped only on a match while getSkipping() is true.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The actions lambda is created through composableLambda with a fixed key, which lets
            // the composer keep one lambda instance across recompositions while the captured
            // InvoiceTopBarContent is updated.
            TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoices, composer, 0), new InvokeDelegateAction(this.$viewModel), androidx.compose.material.icons.filled.MenuKt.getMenu(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, 175744091, true, new InvoiceTopBarContent(this.$invoicesViewModel, this.$onBack)), composer, 24576, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
