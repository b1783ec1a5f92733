package app.invoice.ui;

/**
 * Two static wrappers built once when the class loads, each with its own key.
 */
public final class SearchIconButtons {
    public static final a1.a_2 searchIconLeading;
    public static final a1.a_2 searchIconTrailing;

    static {
        searchIconLeading = new a1.a_2(-1068635222, SearchIconLeading.INSTANCE , false);
        searchIconTrailing = new a1.a_2(97307896, SearchIconTrailing.INSTANCE, false);
    }
}
