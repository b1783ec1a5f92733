/*
 * Reports whether the picked contact method is an existing phone entry. The state must be a
 * ContactAction.PickMethod or the cast throws; ReferenceIdSearchAction builds such a state.
 */
package app.invoice.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateCheck extends Lambda implements Function0 {

    public final ContactAction uiState;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((ContactAction.PickMethod) this.uiState).choice instanceof ContactChoice.ExistingPhone);
    }

    public ErrorStateCheck(ContactAction uiState) {
        super(0);
        this.uiState = uiState;
    }
}
