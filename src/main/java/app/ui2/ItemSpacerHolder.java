package app.ui2;

/**
 * One shared content instance built once at class load around ItemSpacerLambda.INSTANCE.
 */
public final class ItemSpacerHolder {
    public static final a1.a_2 itemSpacerContent;

    static {
        itemSpacerContent = new a1.a_2(1250920329, ItemSpacerLambda.INSTANCE, false);
    }
}
