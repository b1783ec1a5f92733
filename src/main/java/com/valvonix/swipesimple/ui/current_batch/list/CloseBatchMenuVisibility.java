/*
 * Shows or hides the close-batch item of an options menu each time the fragment's close-batch
 * visibility LiveData emits.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.view.Menu;
import android.view.MenuItem;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseBatchMenuVisibility extends Lambda implements Function1 {
    public final Menu menu;

    @Override
    public Object invoke(Object value) {
        Boolean isVisible = (Boolean) value;
        MenuItem closeBatchOption = this.menu.findItem(R.id.action_close_batch);
        // If the menu holds no such item, the value is dropped; the null check on the value runs
        // only once the item is found.
        if (closeBatchOption != null) {
            Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
            closeBatchOption.setVisible(isVisible);
        }

        return Unit.INSTANCE;
    }

    public CloseBatchMenuVisibility(Menu menu) {
        super(1);
        this.menu = menu;
    }
}
