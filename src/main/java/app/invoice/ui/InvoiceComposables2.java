package app.invoice.ui;

import a1.a_2;

/**
 * Holds one a_2 per composable object in this package. Each is built once, when this class is
 * first loaded, and is never reassigned.
 */
public final class InvoiceComposables2 {
    public static final a_2 sendInvoiceButton;
    public static final a_2 nameField;
    public static final a_2 phoneField;
    public static final a_2 emailField;
    public static final a_2 itemDivider;
    public static final a_2 addItemButton;
    public static final a_2 sectionSpacer;
    public static final a_2 invoiceDetailsButton;
    public static final a_2 moreActionsIcon;
    public static final a_2 dropdownEditItemButton;
    public static final a_2 editInvoiceIcon;
    public static final a_2 dropdownDeleteItemButton;
    public static final a_2 deleteInvoiceIcon;

    static {
        // Reading INSTANCE loads that class first, so every field here wraps the one shared
        // instance rather than a new object.
        SendInvoiceButton sendInvoiceButtonBlock = SendInvoiceButton.INSTANCE;
        // Each wrapper gets its own integer key, and no two keys in this block are equal. All of
        // them pass false as the third argument.
        sendInvoiceButton = new a_2(-1124366264, sendInvoiceButtonBlock, false);

        NameField nameFieldBlock = NameField.INSTANCE;
        nameField = new a_2(1784051880, nameFieldBlock, false);

        PhoneField phoneFieldBlock = PhoneField.INSTANCE;
        phoneField = new a_2(706794335, phoneFieldBlock, false);

        EmailField emailFieldBlock = EmailField.INSTANCE;
        emailField = new a_2(-1640442528, emailFieldBlock, false);

        ItemDivider itemDividerBlock = ItemDivider.INSTANCE;
        itemDivider = new a_2(8596871, itemDividerBlock, false);

        AddItemButton addItemButtonBlock = AddItemButton.INSTANCE;
        addItemButton = new a_2(-1662734832, addItemButtonBlock, false);

        SectionSpacer sectionSpacerBlock = SectionSpacer.INSTANCE;
        sectionSpacer = new a_2(1956327304, sectionSpacerBlock, false);

        InvoiceDetailsButton invoiceDetailsButtonBlock = InvoiceDetailsButton.INSTANCE;
        invoiceDetailsButton = new a_2(876379729, invoiceDetailsButtonBlock, false);

        MoreActionsIcon moreActionsIconBlock = MoreActionsIcon.INSTANCE;
        moreActionsIcon = new a_2(1260032828, moreActionsIconBlock, false);

        DropdownEditItemButton dropdownEditItemButtonBlock = DropdownEditItemButton.INSTANCE;
        dropdownEditItemButton = new a_2(-1414358878, dropdownEditItemButtonBlock, false);

        EditInvoiceIcon editInvoiceIconBlock = EditInvoiceIcon.INSTANCE;
        editInvoiceIcon = new a_2(1759065829, editInvoiceIconBlock, false);

        DropdownDeleteItemButton dropdownDeleteItemButtonBlock = DropdownDeleteItemButton.INSTANCE;
        dropdownDeleteItemButton = new a_2(-1714893671, dropdownDeleteItemButtonBlock, false);

        DeleteInvoiceIcon deleteInvoiceIconBlock = DeleteInvoiceIcon.INSTANCE;
        deleteInvoiceIcon = new a_2(-1480530404, deleteInvoiceIconBlock, false);
    }
}
