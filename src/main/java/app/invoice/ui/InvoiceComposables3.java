package app.invoice.ui;

/**
 * Holds one static wrapper per content class. Each is built once when the class initializes and
 * shared by every use.
 */
public final class InvoiceComposables3 {
    /**
     * Every wrapper takes its content's INSTANCE singleton, a distinct int key and false. No two
     * fields share a key.
     */
    public static final a1.a_2 sendInvoiceButton;
    public static final a1.a_2 okButton;
    public static final a1.a_2 errorText;
    /**
     * spacerItem and spacerItemBeforeInput wrap different classes whose bodies are identical.
     */
    public static final a1.a_2 spacerItem;
    public static final a1.a_2 tipPromptItem;
    public static final a1.a_2 spacerItemBeforeInput;
    public static final a1.a_2 progressItem;
    public static final a1.a_2 fixedSpacerItem;
    public static final a1.a_2 cancelButton;
    public static final a1.a_2 sendButton;

    static {
        // Send Invoice button
        sendInvoiceButton = new a1.a_2(443754899, SendInvoiceLabel.INSTANCE, false);

        // OK button
        okButton = new a1.a_2(-385727954, OkButton.INSTANCE, false);

        // Error text
        errorText = new a1.a_2(526799029, ErrorText.INSTANCE, false);

        // Spacer item (LazyItemScope)
        spacerItem = new a1.a_2(-1345720693, SpacerItem.INSTANCE, false);

        // Tip prompt item (LazyItemScope)
        tipPromptItem = new a1.a_2(1930329127, TipPromptItem.INSTANCE, false);

        // Spacer item (LazyItemScope)
        spacerItemBeforeInput = new a1.a_2(-188188403, SpacerItemBeforeInput.INSTANCE, false);

        // LazyItemScope item
        progressItem = new a1.a_2(-1785872024, ProgressItem.INSTANCE, false);

        // Fixed spacer item (LazyItemScope)
        fixedSpacerItem = new a1.a_2(969343887, FixedSpacerItem.INSTANCE, false);

        // Cancel button
        cancelButton = new a1.a_2(1674562265, CancelButton.INSTANCE, false);

        // Send button
        sendButton = new a1.a_2(1892481808, SendTextButton.INSTANCE, false);
    }
}
