/*
 * Keeps one composable lambda wrapping RemoveItemButtonContent.INSTANCE, created once and shared.
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class RemoveItemButtonHolder {
    public static final ComposableLambdaImpl removeItemButtonContent =
            new ComposableLambdaImpl(-605531171, false, RemoveItemButtonContent.INSTANCE);
}
