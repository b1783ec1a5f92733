/*
 * Shows or hides the search-tips options menu item as searchTipsAllowed emits; the same flag also
 * drives the adapter through AdapterEnabledUpdater.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.view.Menu;
import android.view.MenuItem;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTipsMenuVisibility extends Lambda implements Function1 {
    public final Menu menu;


    @Override
    public Object invoke(Object value) {


        Boolean isAllowed = (Boolean) value;
        MenuItem searchOption = this.menu.findItem(R.id.action_search_tips);
        // A menu without the item ignores the value; the null check on the value runs only when
        // the item exists.
        if (searchOption != null) {
            Intrinsics.checkNotNullExpressionValue(isAllowed, "isAllowed");
            searchOption.setVisible(isAllowed);
        }
        return Unit.INSTANCE;
    }

    public SearchTipsMenuVisibility(Menu menu) {
        super(1);
        this.menu = menu;
    }
}
