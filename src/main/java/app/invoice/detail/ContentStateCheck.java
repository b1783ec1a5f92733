/*
 * Reports whether the picked contact method is an existing email. The state must be a
 * ContactAction.PickMethod or the cast throws ClassCastException; InvoiceIdSearchAction builds
 * such a state.
 */
package app.invoice.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentStateCheck extends Lambda implements Function0 {

    public final ContactAction uiState;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((ContactAction.PickMethod) this.uiState).choice instanceof ContactChoice.ExistingEmail);
    }

    public ContentStateCheck(ContactAction uiState) {
        super(0);
        this.uiState = uiState;
    }
}
