/*
 * Click action that uses setErrorState to store a pick-method state whose choice is an existing
 * email made from the query. ContentStateCheck reports true for a state built this way.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvoiceIdSearchAction extends Lambda implements Function0 {

    public final InvoiceDetailsViewModel viewModel;
    public final String query;

    @Override
    public final Object invoke() {
        this.viewModel.setErrorState(new ContactAction.PickMethod(new ContactChoice.ExistingEmail(this.query)));
        return Unit.INSTANCE;
    }

    public InvoiceIdSearchAction(InvoiceDetailsViewModel viewModel, String query) {
        super(0);
        this.viewModel = viewModel;
        this.query = query;
    }
}
