package app.discount;

import ak.t_2;

import app.di4.DispatchLambda;
import app.discount.service.DiscountService;
import app.discount.service.EntityToDiscountMapper;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiSideEffectDispatcher;

import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ok.r_2;
import ok.u_2;

/**
 * Looks the discount up in the local discountCache by id, not through the API.
 * EntityToDiscountMapper turns the cached entity into a Discount.
 */
public final class FetchDiscountFlow extends Lambda implements Function0 {
    public final String $discountId;
    public final DiscountFormViewModel $viewModel;

    public FetchDiscountFlow(DiscountFormViewModel discountFormViewModel, String str) {
        super(0);
        this.$viewModel = discountFormViewModel;
        this.$discountId = str;
    }

    @Override
    public final Object invoke() {
        DiscountFormViewModel viewModel = this.$viewModel;
        DiscountService discountService = viewModel.discountService;
        String id = this.$discountId;
        Intrinsics.f(id, "discountId");
        ok.a_2 cached = discountService.discountCache.findById(id);
        DispatchLambda mapper = new DispatchLambda(11, new EntityToDiscountMapper(discountService));
        u_2 subscribed = new ok.p<>(cached, mapper).m(xk.a_2.c);
        t_2 observed = new r_2<>(subscribed, bk.a_2.a());
        DispatchingFunction onSuccess = new DispatchingFunction(21, new SetSelectedDiscount(viewModel));
        // Any error from the lookup or from mapping is shown through DiscountNotFoundErrorHandler.
        ApiSideEffectDispatcher onError = new ApiSideEffectDispatcher(19, new DiscountNotFoundErrorHandler(viewModel));
        ik.g_2 observer = new ik.g_2<>(onSuccess, onError);
        observed.b(observer);
        return observer;
    }
}
