package app.invoice.ui;

// Composable column labels for invoice items.
public final class InvoiceLabels {
    public static final a1.a_2 itemLabelContent;
    public static final a1.a_2 unitPriceLabelContent;

    static {
        // Both wrappers are built once at class load, each with its own distinct integer constant.
        ItemLabelContent instance = ItemLabelContent.instance;
        itemLabelContent = new a1.a_2(1211816566, instance, false);
        UnitPriceLabelContent instance2 = UnitPriceLabelContent.instance;
        unitPriceLabelContent = new a1.a_2(912652831, instance2, false);
    }
}
