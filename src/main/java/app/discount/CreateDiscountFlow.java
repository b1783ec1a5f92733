/*
 * Starts the RxJava chain that creates a discount on the server and reports each stage to
 * DiscountFormViewModel. invoke copies the name, unit and value from the captured fields into a
 * Discount.UPDATE and sends it through the service's discountApi. It then validates the response
 * with ValidateResponseSecond and runs CreateDiscountHandler on success. A progress label is
 * posted when the chain is subscribed and cleared by ResetDiscountFormState when the chain ends.
 * The outcome goes to ClearCreatedDiscount or CreateDiscountErrorHandler, and the returned
 * observer is the Disposable for the running request.
 */
package app.discount;

import io.reactivex.Single;

import app.discount.service.CreateDiscountHandler;
import app.discount.service.DiscountService;
import app.discount.service.ValidateResponseSecond;
import app.merchant.account.FunctionAdapter;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.Callback;
import app.viewmodel.FavoritesPageLoadStep;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public final class CreateDiscountFlow extends Lambda<Disposable> implements Function0<Disposable> {
    public final Discount.CreateFields $fields;
    public final DiscountFormViewModel $viewModel;

    public CreateDiscountFlow(DiscountFormViewModel discountFormViewModel, Discount.CreateFields createFields) {
        super(0);
        this.$viewModel = discountFormViewModel;
        this.$fields = createFields;
    }

    @Override
    public final Disposable invoke() {
        DiscountFormViewModel viewModel = this.$viewModel;
        DiscountService discountService = viewModel.discountService;
        Discount.CreateFields fields = this.$fields;
        // A null fields object throws here, on the calling thread, before any request is built.
        Intrinsics.checkNotNullParameter(fields, "discount");
        Discount.UPDATE update = new Discount.UPDATE(new Discount.CreateFields(fields.getName(), fields.getUnit(),
                fields.getValue()));
        Single request = discountService.discountApi.createDiscount(update);
        FavoritesPageLoadStep validateStep = new FavoritesPageLoadStep(13, ValidateResponseSecond.INSTANCE);
        SingleFlatMap validated = new SingleFlatMap<>(request, validateStep);
        Callback createCallback = new Callback(15, new CreateDiscountHandler(discountService));
        // subscribeOn puts the API call, the validation and the success handler on the io
        // scheduler, so none of them runs on the thread that calls invoke.
        Single subscribed = new SingleDoOnSuccess<>(validated, createCallback).subscribeOn(Schedulers.io());
        // Results after this point arrive on the main thread, where the success, error and finally
        // callbacks below run.
        SingleObserveOn observed = new SingleObserveOn<>(subscribed, AndroidSchedulers.mainThread());
        DispatchingFunction onSubscribe = new DispatchingFunction(19, new CreateDiscountProgress(viewModel));
        SingleDoOnSubscribe withProgress = new SingleDoOnSubscribe<>(observed, onSubscribe);
        // doFinally runs after success, after error or on disposal, so the progress label is
        // cleared in every case; kind 0 selects ResetDiscountFormState's first branch.
        Single finished = new SingleDoFinally<>(withProgress, new ResetDiscountFormState(viewModel, 0));
        FunctionAdapter onSuccess = new FunctionAdapter(24, new ClearCreatedDiscount(viewModel));
        ApiDispatcher onError = new ApiDispatcher(20, new CreateDiscountErrorHandler(viewModel));
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        // Subscribing starts the request at once. The observer doubles as the returned Disposable,
        // and disposing it cancels the chain.
        finished.subscribe(observer);
        return observer;
    }
}
