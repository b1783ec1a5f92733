package app.ui.dialog;

public final class DialogLambdas {

    /**
     * Built once when the class loads and shared by every ErrorDialog's OK button.
     */
    public static final a1.a_2 dismissButtonContent = new a1.a_2(-1867407179, DismissButton.instance, false);
}
