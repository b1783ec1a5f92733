/*
 * Holds the single composable lambda that draws the dismiss button's label, backed by
 * DismissButton's shared instance.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DialogLambdas {

    public static final ComposableLambdaImpl dismissButtonContent = new ComposableLambdaImpl(-1867407179, false, DismissButton.instance);
}
