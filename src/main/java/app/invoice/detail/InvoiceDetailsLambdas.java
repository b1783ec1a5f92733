package app.invoice.detail;

// Composable lambda singletons used by the invoice details screen.
public final class InvoiceDetailsLambdas {

    /**
     * Each holder is created once when this class initializes and wraps a shared singleton lambda,
     * so every use reuses the same instance.
     */
    public static final a1.a_2 tipPromptContent = new a1.a_2(1377610049, TipPromptLambda.INSTANCE, false);
    public static final a1.a_2 sectionHeaderContent = new a1.a_2(-1021751137, SectionHeaderLambda.INSTANCE, false);
    public static final a1.a_2 dividerContent = new a1.a_2(-1681703816, DividerLambda.INSTANCE, false);
    public static final a1.a_2 verticalSpacerContent = new a1.a_2(-737765599, VerticalSpacerLambda.INSTANCE, false);
    public static final a1.a_2 cancelButtonContent = new a1.a_2(792819565, CancelButtonLambda.INSTANCE, false);
    public static final a1.a_2 okButtonContent = new a1.a_2(1369552036, OkButtonLambda.INSTANCE, false);
    public static final a1.a_2 errorTextContent = new a1.a_2(1193839485, ErrorTextLambda.INSTANCE, false);
}
