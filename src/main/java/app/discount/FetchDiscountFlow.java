/*
 * Loads one discount by id from discountService.discountCache, maps the entity to a Discount with
 * EntityToDiscountMapper, and hands it to SetSelectedDiscount on the main thread. The lookup and
 * the mapping run on the io scheduler. Any failure, including a mapping error, goes to
 * DiscountNotFoundErrorHandler. Unlike the create and delete flows, this flow posts no progress
 * label and no reset.
 */
package app.discount;

import io.reactivex.Single;

import app.di4.DispatchLambda;
import app.discount.service.DiscountService;
import app.discount.service.EntityToDiscountMapper;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiSideEffectDispatcher;

import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

public final class FetchDiscountFlow extends Lambda<Disposable> implements Function0<Disposable> {
    public final String $discountId;
    public final DiscountFormViewModel $viewModel;

    public FetchDiscountFlow(DiscountFormViewModel discountFormViewModel, String str) {
        super(0);
        this.$viewModel = discountFormViewModel;
        this.$discountId = str;
    }

    @Override
    public final Disposable invoke() {
        DiscountFormViewModel viewModel = this.$viewModel;
        DiscountService discountService = viewModel.discountService;
        String id = this.$discountId;
        // A null id throws here, on the calling thread, before the cache is queried.
        Intrinsics.checkNotNullParameter(id, "discountId");
        Single cached = discountService.discountCache.findById(id);
        DispatchLambda mapper = new DispatchLambda(11, new EntityToDiscountMapper(discountService));
        Single subscribed = new SingleMap<>(cached, mapper).subscribeOn(Schedulers.io());
        Single observed = new SingleObserveOn<>(subscribed, AndroidSchedulers.mainThread());
        DispatchingFunction onSuccess = new DispatchingFunction(21, new SetSelectedDiscount(viewModel));
        ApiSideEffectDispatcher onError = new ApiSideEffectDispatcher(19, new DiscountNotFoundErrorHandler(viewModel));
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        // Subscribing starts the lookup at once; disposing the returned observer cancels it.
        observed.subscribe(observer);
        return observer;
    }
}
