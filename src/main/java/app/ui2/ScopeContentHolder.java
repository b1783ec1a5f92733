package app.ui2;

/**
 * One shared content instance built once at class load around ScopeContentLambda.INSTANCE.
 */
public final class ScopeContentHolder {
    public static final a1.a_2 scopeContent;

    static {
        scopeContent = new a1.a_2(-909925843, ScopeContentLambda.INSTANCE, false);
    }
}
