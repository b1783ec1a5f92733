package app.discount;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import itemcatalog.ItemCatalogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteDiscountProgress extends Lambda implements Function1 {
    public final DiscountFormViewModel $viewModel;

    public DeleteDiscountProgress(DiscountFormViewModel discountFormViewModel) {
        super(1);
        this.$viewModel = discountFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shows a deleting-discount message by posting it as a Search action on viewState. The
        // flow's ResetDiscountFormState later posts Clear to remove it.
        DiscountFormViewModel discountFormViewModel = this.$viewModel;
        String string = discountFormViewModel.getApp().getString(R.string.lbl_deleting_discount);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_deleting_discount)");
        discountFormViewModel.viewState.postValue(new ItemCatalogAction.Search(string));
        return Unit.INSTANCE;
    }
}
