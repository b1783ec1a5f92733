package app.invoice.detail;

public final class CancelButtonLambdas {

    /**
     * Built once at class load, and every caller shares this holder.
     */
    public static final a1.a_2 cancelButtonContent = new a1.a_2(1319997984, CancelTextButtonLambda.INSTANCE, false);
}
