/*
 * Progress hook for discount creation, run when CreateDiscountFlow's chain is subscribed: it
 * ignores its argument and posts the localized creating-discount label to viewState.
 */
package app.discount;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import itemcatalog.ItemCatalogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateDiscountProgress extends Lambda implements Function1 {
    public final DiscountFormViewModel $viewModel;

    public CreateDiscountProgress(DiscountFormViewModel discountFormViewModel) {
        super(1);
        this.$viewModel = discountFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DiscountFormViewModel discountFormViewModel = this.$viewModel;
        String string = discountFormViewModel.getApp().getString(R.string.lbl_creating_discount);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_creating_discount)");
        // The label travels inside ItemCatalogAction.Search. ResetDiscountFormState replaces it
        // with ItemCatalogAction.Clear when the chain ends.
        discountFormViewModel.viewState.postValue(new ItemCatalogAction.Search(string));
        return Unit.INSTANCE;
    }
}
