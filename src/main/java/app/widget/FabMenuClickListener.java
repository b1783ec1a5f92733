/*
 * Click listener that toggles the floating actions menu it holds, collapsing it when expanded and
 * expanding it otherwise.
 */
package app.widget;

import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public final class FabMenuClickListener implements View.OnClickListener {
    public final FloatingActionsMenu menu;

    @Override
    public final void onClick(View view) {
        FloatingActionsMenu menu = this.menu;
        boolean expanded = menu.isExpanded();
        if (expanded) {
            menu.collapse();
        } else if (!expanded) {
            menu.expand();
        }
    }

    public FabMenuClickListener(FloatingActionsMenu menu) {
        this.menu = menu;
    }
}
