package app.currency;

import android.view.View;

/**
 * Shows or hides the main layout from a boolean.
 */
public final class ViewUtils {
    /** true shows the view; false removes it from the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        BindingAdapters.setVisible(view, visible);
    }
}
