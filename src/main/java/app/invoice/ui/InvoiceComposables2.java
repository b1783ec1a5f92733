/*
 * Wraps each singleton block of this package in a ComposableLambdaImpl with its own fixed int key,
 * so callers take a ready composable lambda from a static field. The static initializer builds all
 * thirteen in declaration order the first time the class is used, and it loads each block class on
 * the way. Blocks that carry constructor fields, such as InvoiceScreenContent and
 * InvoiceTaxSectionItem, are not held here.
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl per composable object in this package. Each is built once, when this class is
 * first loaded, and is never reassigned.
 */
public final class InvoiceComposables2 {
    /**
     * Wraps SendInvoiceButton, a two-argument block that takes the composer and the changed flags,
     * like the other icon and label fields except the four noted below.
     */
    public static final ComposableLambdaImpl sendInvoiceButton;
    public static final ComposableLambdaImpl nameField;
    public static final ComposableLambdaImpl phoneField;
    public static final ComposableLambdaImpl emailField;
    /**
     * itemDivider and sectionSpacer wrap Function3 blocks whose first parameter is a
     * LazyItemScope, so they run as lazy-list item content.
     */
    public static final ComposableLambdaImpl itemDivider;
    /**
     * addItemButton and invoiceDetailsButton wrap Function3 blocks whose first parameter is a
     * RowScope.
     */
    public static final ComposableLambdaImpl addItemButton;
    public static final ComposableLambdaImpl sectionSpacer;
    public static final ComposableLambdaImpl invoiceDetailsButton;
    public static final ComposableLambdaImpl moreActionsIcon;
    public static final ComposableLambdaImpl dropdownEditItemButton;
    public static final ComposableLambdaImpl editInvoiceIcon;
    public static final ComposableLambdaImpl dropdownDeleteItemButton;
    public static final ComposableLambdaImpl deleteInvoiceIcon;

    static {
        SendInvoiceButton sendInvoiceButtonBlock = SendInvoiceButton.INSTANCE;
        // Each wrapper gets a distinct literal key and false as its second argument. Keep each key
        // paired with its own block, and keep new keys distinct from these thirteen.
        sendInvoiceButton = new ComposableLambdaImpl(-1124366264, false, sendInvoiceButtonBlock);

        NameField nameFieldBlock = NameField.INSTANCE;
        nameField = new ComposableLambdaImpl(1784051880, false, nameFieldBlock);

        PhoneField phoneFieldBlock = PhoneField.INSTANCE;
        phoneField = new ComposableLambdaImpl(706794335, false, phoneFieldBlock);

        EmailField emailFieldBlock = EmailField.INSTANCE;
        emailField = new ComposableLambdaImpl(-1640442528, false, emailFieldBlock);

        ItemDivider itemDividerBlock = ItemDivider.INSTANCE;
        itemDivider = new ComposableLambdaImpl(8596871, false, itemDividerBlock);

        AddItemButton addItemButtonBlock = AddItemButton.INSTANCE;
        addItemButton = new ComposableLambdaImpl(-1662734832, false, addItemButtonBlock);

        SectionSpacer sectionSpacerBlock = SectionSpacer.INSTANCE;
        sectionSpacer = new ComposableLambdaImpl(1956327304, false, sectionSpacerBlock);

        InvoiceDetailsButton invoiceDetailsButtonBlock = InvoiceDetailsButton.INSTANCE;
        invoiceDetailsButton = new ComposableLambdaImpl(876379729, false, invoiceDetailsButtonBlock);

        MoreActionsIcon moreActionsIconBlock = MoreActionsIcon.INSTANCE;
        moreActionsIcon = new ComposableLambdaImpl(1260032828, false, moreActionsIconBlock);

        DropdownEditItemButton dropdownEditItemButtonBlock = DropdownEditItemButton.INSTANCE;
        dropdownEditItemButton = new ComposableLambdaImpl(-1414358878, false, dropdownEditItemButtonBlock);

        EditInvoiceIcon editInvoiceIconBlock = EditInvoiceIcon.INSTANCE;
        editInvoiceIcon = new ComposableLambdaImpl(1759065829, false, editInvoiceIconBlock);

        DropdownDeleteItemButton dropdownDeleteItemButtonBlock = DropdownDeleteItemButton.INSTANCE;
        dropdownDeleteItemButton = new ComposableLambdaImpl(-1714893671, false, dropdownDeleteItemButtonBlock);

        DeleteInvoiceIcon deleteInvoiceIconBlock = DeleteInvoiceIcon.INSTANCE;
        deleteInvoiceIcon = new ComposableLambdaImpl(-1480530404, false, deleteInvoiceIconBlock);
    }
}
