package app.invoice.detail;

import app.validation.FieldValidator;

/**
 * Empties the validator text and sets validState to false. A reused field then starts blank and
 * invalid until new text is entered.
 */
public final class ResetEmailFieldObserver implements s0.i0_2 {
    public final FieldValidator viewModel;

    public ResetEmailFieldObserver(FieldValidator fieldValidator) {
        this.viewModel = fieldValidator;
    }

    @Override
    public final void a() {
        FieldValidator fieldValidator = this.viewModel;
        fieldValidator.setText("");
        fieldValidator.validState.setValue(Boolean.FALSE);
    }
}
