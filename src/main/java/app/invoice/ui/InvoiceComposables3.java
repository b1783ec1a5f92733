/*
 * Builds composable wrappers once, when the class loads, around the stateless label, divider,
 * spacer and text lambdas of this package. Callers reuse these same wrapper objects rather than
 * building new ones on each composition. Each wrapper pairs a fixed integer key with its lambda's
 * shared INSTANCE and passes false as the tracking flag.
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class InvoiceComposables3 {
    /**
     * Wraps SendInvoiceLabel, which expects a Button row scope.
     */
    public static final ComposableLambdaImpl sendInvoiceButton;
    public static final ComposableLambdaImpl okButton;
    public static final ComposableLambdaImpl errorText;
    public static final ComposableLambdaImpl spacerItem;
    public static final ComposableLambdaImpl tipPromptItem;
    /**
     * Wraps a different class from spacerItem, though both draw the same summary divider.
     */
    public static final ComposableLambdaImpl spacerItemBeforeInput;
    /**
     * Wraps ProgressItem, which draws a divider.
     */
    public static final ComposableLambdaImpl progressItem;
    public static final ComposableLambdaImpl fixedSpacerItem;
    /**
     * Wraps CancelButton; okButton and sendButton likewise expect TextButton row scopes.
     */
    public static final ComposableLambdaImpl cancelButton;
    public static final ComposableLambdaImpl sendButton;

    static {
        // Send Invoice button
        sendInvoiceButton = new ComposableLambdaImpl(443754899, false, SendInvoiceLabel.INSTANCE);

        // OK button
        okButton = new ComposableLambdaImpl(-385727954, false, OkButton.INSTANCE);

        // Error text
        errorText = new ComposableLambdaImpl(526799029, false, ErrorText.INSTANCE);

        // Spacer item (LazyItemScope)
        spacerItem = new ComposableLambdaImpl(-1345720693, false, SpacerItem.INSTANCE);

        // Tip prompt item (LazyItemScope)
        tipPromptItem = new ComposableLambdaImpl(1930329127, false, TipPromptItem.INSTANCE);

        // Spacer item (LazyItemScope)
        spacerItemBeforeInput = new ComposableLambdaImpl(-188188403, false, SpacerItemBeforeInput.INSTANCE);

        // LazyItemScope item
        progressItem = new ComposableLambdaImpl(-1785872024, false, ProgressItem.INSTANCE);

        // Fixed spacer item (LazyItemScope)
        fixedSpacerItem = new ComposableLambdaImpl(969343887, false, FixedSpacerItem.INSTANCE);

        // Cancel button
        cancelButton = new ComposableLambdaImpl(1674562265, false, CancelButton.INSTANCE);

        // Send button
        sendButton = new ComposableLambdaImpl(1892481808, false, SendTextButton.INSTANCE);
    }
}
