/*
 * Holds two composable wrappers, made once when the class loads, around the leading and trailing
 * search icons, each under its own fixed key.
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SearchIconButtons {
    public static final ComposableLambdaImpl searchIconLeading;
    public static final ComposableLambdaImpl searchIconTrailing;

    static {
        searchIconLeading = new ComposableLambdaImpl(-1068635222, false, SearchIconLeading.INSTANCE);
        searchIconTrailing = new ComposableLambdaImpl(97307896, false, SearchIconTrailing.INSTANCE);
    }
}
