package app.adjustment;

/**
 * Holds two shared composable lambdas, built once at class load from the singleton header and
 * description contents.
 */
public final class AdjustmentComposables {
    public static final a1.a_2 headerLambda;
    public static final a1.a_2 descriptionLambda;

    static {
        AdjustmentHeaderContent headerInstance = AdjustmentHeaderContent.instance;
        headerLambda = new a1.a_2(1253671155, headerInstance, false);
        AdjustmentDescriptionContent descriptionInstance = AdjustmentDescriptionContent.instance;
        descriptionLambda = new a1.a_2(-2117742756, descriptionInstance, false);
    }
}
