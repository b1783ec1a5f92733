/*
 * Wraps each stateless content lambda of this package once, at class load, in a
 * ComposableLambdaImpl with its own fixed key, so every use shares one wrapper instead of building
 * a new one.
 */
package app.invoice.detail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons used by the invoice details screen.
public final class InvoiceDetailsLambdas {

    public static final ComposableLambdaImpl tipPromptContent = new ComposableLambdaImpl(1377610049, false, TipPromptLambda.INSTANCE);
    public static final ComposableLambdaImpl sectionHeaderContent = new ComposableLambdaImpl(-1021751137, false, SectionHeaderLambda.INSTANCE);
    public static final ComposableLambdaImpl dividerContent = new ComposableLambdaImpl(-1681703816, false, DividerLambda.INSTANCE);
    public static final ComposableLambdaImpl verticalSpacerContent = new ComposableLambdaImpl(-737765599, false, VerticalSpacerLambda.INSTANCE);
    /**
     * Wraps CancelButtonLambda, the full-width palette-coloured cancel label; CancelButtonLambdas
     * has a field of the same name for the other cancel label.
     */
    public static final ComposableLambdaImpl cancelButtonContent = new ComposableLambdaImpl(792819565, false, CancelButtonLambda.INSTANCE);
    public static final ComposableLambdaImpl okButtonContent = new ComposableLambdaImpl(1369552036, false, OkButtonLambda.INSTANCE);
    public static final ComposableLambdaImpl errorTextContent = new ComposableLambdaImpl(1193839485, false, ErrorTextLambda.INSTANCE);
}
