package app.invoice.ui;

public final class RemoveItemButtonHolder {
    /**
     * Built once at class load and wraps the shared RemoveItemButtonContent.INSTANCE.
     */
    public static final a1.a_2 removeItemButtonContent =
            new a1.a_2(-605531171, RemoveItemButtonContent.INSTANCE, false);
}
