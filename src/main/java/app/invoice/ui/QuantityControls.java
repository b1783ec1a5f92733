package app.invoice.ui;

// Composable content lambdas used by the quantity stepper.
public final class QuantityControls {
    public static final a1.a_2 quantityLabelContent;
    public static final a1.a_2 decrementButtonContent;
    public static final a1.a_2 incrementButtonContent;

    static {
        // Each wrapper is built once at class load around a shared singleton lambda, and each gets
        // its own distinct integer constant.
        QuantityLabelContent instance = QuantityLabelContent.instance;
        quantityLabelContent = new a1.a_2(-2019242998, instance, false);
        DecrementButtonContent instance2 = DecrementButtonContent.instance;
        decrementButtonContent = new a1.a_2(-1500408368, instance2, false);
        IncrementButtonContent instance3 = IncrementButtonContent.instance;
        incrementButtonContent = new a1.a_2(-68146887, instance3, false);
    }
}
