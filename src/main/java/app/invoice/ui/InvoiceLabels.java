/*
 * Wraps the shared ItemLabelContent and UnitPriceLabelContent instances in two
 * ComposableLambdaImpl holders once, at class load, so every caller reuses the same objects. Each
 * holder gets its own fixed integer key and is created untracked (false).
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable column labels for invoice items.
public final class InvoiceLabels {
    public static final ComposableLambdaImpl itemLabelContent;
    public static final ComposableLambdaImpl unitPriceLabelContent;

    static {
        ItemLabelContent instance = ItemLabelContent.instance;
        itemLabelContent = new ComposableLambdaImpl(1211816566, false, instance);
        UnitPriceLabelContent instance2 = UnitPriceLabelContent.instance;
        unitPriceLabelContent = new ComposableLambdaImpl(912652831, false, instance2);
    }
}
