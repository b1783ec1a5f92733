package app.ui2;

/**
 * One shared content instance built once at class load around BackButtonLambda.INSTANCE.
 */
public final class BackButtonHolder {
    public static final a1.a_2 backButtonContent;

    static {
        backButtonContent = new a1.a_2(1340587567, BackButtonLambda.INSTANCE, false);
    }
}
