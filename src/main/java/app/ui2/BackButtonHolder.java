/*
 * Holds one shared, non-tracking ComposableLambdaImpl around BackButtonLambda.INSTANCE, created
 * once when the class loads.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BackButtonHolder {
    public static final ComposableLambdaImpl backButtonContent;

    static {
        backButtonContent = new ComposableLambdaImpl(1340587567, false, BackButtonLambda.INSTANCE);
    }
}
