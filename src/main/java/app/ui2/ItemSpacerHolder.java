/*
 * Holds one shared, non-tracking ComposableLambdaImpl around ItemSpacerLambda.INSTANCE, built once
 * when the class loads.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ItemSpacerHolder {
    public static final ComposableLambdaImpl itemSpacerContent;

    static {
        itemSpacerContent = new ComposableLambdaImpl(1250920329, false, ItemSpacerLambda.INSTANCE);
    }
}
