/*
 * Holds one shared composable wrapper around CancelTextButtonLambda, the fixed-colour cancel
 * label, separate from InvoiceDetailsLambdas.cancelButtonContent.
 */
package app.invoice.detail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CancelButtonLambdas {

    public static final ComposableLambdaImpl cancelButtonContent = new ComposableLambdaImpl(1319997984, false, CancelTextButtonLambda.INSTANCE);
}
