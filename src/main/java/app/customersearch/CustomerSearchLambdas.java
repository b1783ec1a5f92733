/*
 * Creates the three shared content holders once, in the static initializer: the back button, top
 * app bar and delete-text bodies, each wrapped in a ComposableLambdaImpl with its own fixed key
 * and false as the second argument.
 */
package app.customersearch;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CustomerSearchLambdas {
    public static final ComposableLambdaImpl backButtonContent;
    public static final ComposableLambdaImpl topAppBarContent;
    public static final ComposableLambdaImpl deleteTextContent;

    static {
        BackButtonContent backButtonContent1 = BackButtonContent.INSTANCE;
        backButtonContent = new ComposableLambdaImpl(-1009247029, false, backButtonContent1);
        TopAppBarContent topAppBarContent1 = TopAppBarContent.INSTANCE;
        topAppBarContent = new ComposableLambdaImpl(-263966529, false, topAppBarContent1);
        DeleteTextContent deleteTextContent1 = DeleteTextContent.INSTANCE;
        deleteTextContent = new ComposableLambdaImpl(1972854990, false, deleteTextContent1);
    }
}
