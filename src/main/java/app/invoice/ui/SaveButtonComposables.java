package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the save button's content lambda, built once when this class is first loaded.
 */
public final class SaveButtonComposables {
    public static final ComposableLambdaImpl label = new ComposableLambdaImpl(1171392932, false, SaveButtonLabel.INSTANCE);
}
