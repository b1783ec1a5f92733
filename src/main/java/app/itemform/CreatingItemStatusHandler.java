/*
 * Puts the item form into its loading state with the "creating item" label; the argument is
 * ignored, so it works as a callback for any event that marks the start of item creation.
 */
package app.itemform;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import itemcatalog.ItemCatalogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreatingItemStatusHandler extends Lambda implements Function1 {
    public final ItemFormViewModel viewModel;

    @Override
    public final Object invoke(Object o) {
        ItemFormViewModel model = this.viewModel;
        String message = model.getApp().getString(R.string.lbl_creating_item);
        Intrinsics.checkNotNullExpressionValue(message, "getApp().getString(R.string.lbl_creating_item)");
        // A Search value carries the label text; ErrorStateRenderer shows it and hides the form
        // until another state replaces it.
        model.loadingState.setValue(new ItemCatalogAction.Search(message));
        return Unit.INSTANCE;
    }

    public CreatingItemStatusHandler(ItemFormViewModel model) {
        super(1);
        viewModel = model;
    }

}
