/*
 * Stores a quantity picked on the item form into the view model. The value arrives as any Number
 * and is narrowed with intValue, so 3.9 becomes 3 and values outside the int range wrap.
 */
package app.itemform;

import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemQuantitySetter extends Lambda implements Function1 {
    public final ItemFormActivity activity;

    @Override
    public final Object invoke(Object o) {
        int i = ((Number) o).intValue();
        ItemFormViewModel viewModel = this.activity.viewModel;
        // The activity creates its view model in setup; invoking this earlier throws
        // UninitializedPropertyAccessException.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // A plain field write, so nothing observes the change.
        viewModel.quantity = i;
        return Unit.INSTANCE;
    }

    public ItemQuantitySetter(ItemFormActivity activity) {
        super(1);
        this.activity = activity;
    }


}
