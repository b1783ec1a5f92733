/*
 * Holds one shared, non-tracking ComposableLambdaImpl around ScopeContentLambda.INSTANCE, created
 * once when the class loads.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ScopeContentHolder {
    public static final ComposableLambdaImpl scopeContent;

    static {
        scopeContent = new ComposableLambdaImpl(-909925843, false, ScopeContentLambda.INSTANCE);
    }
}
