/*
 * Success callback of FetchDiscountFlow: it stores the loaded Discount in the view model's
 * discount field and posts the same instance to discountResult.
 */
package app.discount;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetSelectedDiscount extends Lambda implements Function1 {
    public final DiscountFormViewModel $viewModel;

    public SetSelectedDiscount(DiscountFormViewModel discountFormViewModel) {
        super(1);
        this.$viewModel = discountFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Discount it = (Discount) obj;
        DiscountFormViewModel discountFormViewModel = this.$viewModel;
        // The field is written before the post, so it already holds this discount when
        // discountResult is posted; both receive the same object, with no copy made here.
        discountFormViewModel.discount = it;
        discountFormViewModel.discountResult.postValue(it);
        return Unit.INSTANCE;
    }
}
