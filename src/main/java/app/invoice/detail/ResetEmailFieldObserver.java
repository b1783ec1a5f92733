/*
 * When the disposable effect is disposed, clears the validator's text and sets its validState to
 * false, leaving the field blank and marked invalid.
 */
package app.invoice.detail;

import app.validation.FieldValidator;
import androidx.compose.runtime.DisposableEffectResult;

public final class ResetEmailFieldObserver implements DisposableEffectResult {
    public final FieldValidator viewModel;

    public ResetEmailFieldObserver(FieldValidator fieldValidator) {
        this.viewModel = fieldValidator;
    }

    @Override
    public final void dispose() {
        FieldValidator fieldValidator = this.viewModel;
        fieldValidator.setText("");
        fieldValidator.validState.setValue(Boolean.FALSE);
    }
}
