/*
 * Success callback for discount creation, given to the create flow's observer: it ignores the
 * created value, posts null to the view model's dismissEvent and returns Unit.
 */
package app.discount;

import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearCreatedDiscount extends Lambda implements Function1 {
    public final DiscountFormViewModel $viewModel;

    public ClearCreatedDiscount(DiscountFormViewModel discountFormViewModel) {
        super(1);
        this.$viewModel = discountFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$viewModel.dismissEvent.postValue(null);
        return Unit.INSTANCE;
    }
}
