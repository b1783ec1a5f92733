package app.discount;

import ak.t_2;

import app.deferred.DeferredTaskRunnable;
import app.discount.service.DiscountService;
import app.discount.service.ValidateSuccessfulResponse;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.Callback;
import app.viewmodel.ViewModelResetRunnable;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes the discount by id. After the response is validated, DeferredTaskRunnable runs with the
 * service and the discount. Returns the subscribed observer.
 */
public final class DeleteDiscountFlow extends Lambda implements Function0 {
    public final Discount $discount;
    public final DiscountFormViewModel $viewModel;

    public DeleteDiscountFlow(DiscountFormViewModel discountFormViewModel, Discount discount) {
        super(0);
        this.$viewModel = discountFormViewModel;
        this.$discount = discount;
    }

    @Override
    public final Object invoke() {
        DiscountFormViewModel viewModel = this.$viewModel;
        DiscountService discountService = viewModel.discountService;
        Discount discount = this.$discount;
        Intrinsics.f(discount, "discount");
        // Only the id goes to the API. The full discount is used only by DeferredTaskRunnable.
        t_2 request = discountService.discountApi.deleteDiscount(discount.getId());
        Callback validateCallback = new Callback(14, ValidateSuccessfulResponse.INSTANCE);
        ak.a_2 completable = new ok.l_2<>(request, validateCallback).g(new DeferredTaskRunnable(discountService, 1, discount)).q(xk.a_2.c).l(bk.a_2.a());
        // The progress text is posted on subscription and ResetDiscountFormState with kind 1 posts
        // Clear. Completion runs ViewModelResetRunnable, and errors go to
        // DeleteDiscountErrorHandler.
        jk.p withProgress = completable.i(new DispatchingFunction(20, new DeleteDiscountProgress(viewModel)));
        ak.a_2 finished = new jk.e(withProgress, new ResetDiscountFormState(viewModel, 1));
        ViewModelResetRunnable onComplete = new ViewModelResetRunnable(3, viewModel);
        ApiDispatcher onError = new ApiDispatcher(21, new DeleteDiscountErrorHandler(viewModel));
        ik.f_2 observer = new ik.f_2(onComplete, onError);
        finished.d(observer);
        return observer;
    }
}
