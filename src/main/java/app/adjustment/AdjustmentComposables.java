/*
 * Holds two lambda wrappers built once when the class initializes: each ComposableLambdaImpl gets
 * a fixed integer key, false as its tracked flag, and the shared header or description content
 * instance.
 */
package app.adjustment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AdjustmentComposables {
    public static final ComposableLambdaImpl headerLambda;
    public static final ComposableLambdaImpl descriptionLambda;

    static {
        AdjustmentHeaderContent headerInstance = AdjustmentHeaderContent.instance;
        headerLambda = new ComposableLambdaImpl(1253671155, false, headerInstance);
        AdjustmentDescriptionContent descriptionInstance = AdjustmentDescriptionContent.instance;
        descriptionLambda = new ComposableLambdaImpl(-2117742756, false, descriptionInstance);
    }
}
