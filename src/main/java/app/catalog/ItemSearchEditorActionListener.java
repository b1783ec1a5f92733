/*
 * Handles keyboard actions from the item catalog search bar: on the done action it hides the
 * keyboard and drops focus from the field.
 */
package app.catalog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ItemCatalogSectionContentFragment fragment;
    public final EditText searchBar;

    public ItemSearchEditorActionListener(ItemCatalogSectionContentFragment fragment, EditText searchBar) {
        this.fragment = fragment;
        this.searchBar = searchBar;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        BaseFragment baseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        View view = this.searchBar;
        // Both captured references are checked for null on every call.
        Intrinsics.checkNotNullParameter(view, "$itemCatalogSectionContentSearchBar");
        // 6 is the IME "done" action
        if (actionId == 6) {
            baseFragment.hideKeyboard();
            view.clearFocus();
        }
        // Returning true marks every editor action as handled, including actions other than done,
        // so the default handling for them does not run.
        return true;
    }
}
