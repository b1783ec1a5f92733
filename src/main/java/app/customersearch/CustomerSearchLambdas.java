package app.customersearch;

import a1.a_2;

/**
 * Each content singleton is wrapped once here with its own fixed key, so every use shares the same
 * static wrapper instance.
 */
public final class CustomerSearchLambdas {
    public static final a_2 backButtonContent;
    public static final a_2 topAppBarContent;
    public static final a_2 deleteTextContent;

    static {
        BackButtonContent backButtonContent1 = BackButtonContent.INSTANCE;
        backButtonContent = new a_2(-1009247029, backButtonContent1, false);
        TopAppBarContent topAppBarContent1 = TopAppBarContent.INSTANCE;
        topAppBarContent = new a_2(-263966529, topAppBarContent1, false);
        DeleteTextContent deleteTextContent1 = DeleteTextContent.INSTANCE;
        deleteTextContent = new a_2(1972854990, deleteTextContent1, false);
    }
}
