/*
 * Creates three ComposableLambdaImpl holders once, at class load, around the shared
 * QuantityLabelContent, DecrementButtonContent and IncrementButtonContent instances. Each holder
 * has its own fixed integer key and is untracked, so every use draws through the same three
 * objects.
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable content lambdas used by the quantity stepper.
public final class QuantityControls {
    public static final ComposableLambdaImpl quantityLabelContent;
    public static final ComposableLambdaImpl decrementButtonContent;
    public static final ComposableLambdaImpl incrementButtonContent;

    static {
        QuantityLabelContent instance = QuantityLabelContent.instance;
        quantityLabelContent = new ComposableLambdaImpl(-2019242998, false, instance);
        DecrementButtonContent instance2 = DecrementButtonContent.instance;
        decrementButtonContent = new ComposableLambdaImpl(-1500408368, false, instance2);
        IncrementButtonContent instance3 = IncrementButtonContent.instance;
        incrementButtonContent = new ComposableLambdaImpl(-68146887, false, instance3);
    }
}
