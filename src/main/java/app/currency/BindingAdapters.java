package app.currency;

import android.view.View;

/**
 * Data-binding adapters that show or hide a view from a boolean. It is also a Dagger module (the
 * favorites page DAO and the category service), so the app builds one with the no-argument
 * constructor.
 */
public final class BindingAdapters {
    /** true shows the view; false removes it from the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Same as setVisible. */
    public static void setVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Same as setVisible. */
    public static void setVisibilityGone(View view, boolean visible) {
        setVisible(view, visible);
    }
}
