/*
 * Sends an edited discount to the discount API and routes the result back into the form view
 * model. invoke builds a Single from updateDiscount, flat-maps the response through a function
 * built from ValidateResponseThird, and hands each success to a step built from
 * UpdateDiscountHandler. It then attaches progress, finally, success and error callbacks and
 * subscribes. The returned observer is the caller's handle for cancelling the request.
 */
package app.discount;

import io.reactivex.Single;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;

import app.currentbatch.ViewActionRunnable;

import app.viewmodel.CallbackFunction;
import app.viewmodel.FavoritesPageLoadStep;

import app.discount.service.DiscountService;
import app.discount.service.ValidateResponseThird;
import app.discount.service.UpdateDiscountHandler;

import app.merchant.account.FunctionAdapter;

import app.printing.DispatchingFunction;

import app.taxrate2.ApiSideEffectDispatcher;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

/**
 * Each invoke call starts a separate request. The existing discount supplies only the id, and the
 * edited one supplies only the name, unit and value.
 */
public final class DiscountUpdateAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final DiscountFormViewModel viewModel;
    public final Discount existingDiscount;
    public final Discount editedDiscount;

    public DiscountUpdateAction(DiscountFormViewModel discountFormViewModel, Discount discount, Discount discount2) {
        super(0);
        this.viewModel = discountFormViewModel;
        this.existingDiscount = discount;
        this.editedDiscount = discount2;
    }

    @Override
    public final Disposable invoke() {
        DiscountFormViewModel viewModel = this.viewModel;
        DiscountService service = viewModel.discountService;
        String id = this.existingDiscount.getId();
        // Throws NullPointerException if the view model has no discount service, before any
        // request is built.
        service.getClass();
        // The id and the edited discount must be non-null, or the call fails before anything is
        // subscribed.
        Intrinsics.checkNotNullParameter(id, "discountId");
        Discount discount = this.editedDiscount;
        Intrinsics.checkNotNullParameter(discount, "discount");
        Discount.UPDATE update = new Discount.UPDATE(new Discount.CreateFields(discount.getName(), discount.getUnit(), discount.getValue()));
        // Sends the update, then subscribes with progress, success and error handling
        Single single = service.discountApi.updateDiscount(id, update);
        ValidateResponseThird validateResponse = ValidateResponseThird.INSTANCE;
        CallbackFunction mapFunction = new CallbackFunction(14, validateResponse);
        single.getClass();
        SingleFlatMap mapped = new SingleFlatMap<>(single, mapFunction);
        UpdateDiscountHandler handler = new UpdateDiscountHandler(service);
        FavoritesPageLoadStep handlerStep = new FavoritesPageLoadStep(12, handler);
        // subscribeOn sits after doOnSuccess, so the API call and the success step both run on the
        // io scheduler.
        Single subscribed = new SingleDoOnSuccess<>(mapped, handlerStep).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // Every step added below, including both consumers, receives results on the Android main
        // thread.
        SingleObserveOn observed = new SingleObserveOn<>(subscribed, mainScheduler);
        UpdateDiscountProgress progress = new UpdateDiscountProgress(viewModel);
        FunctionAdapter progressConsumer = new FunctionAdapter(25, progress);
        // The progress step runs as soon as subscribe is called below, before any response
        // arrives.
        SingleDoOnSubscribe withProgress = new SingleDoOnSubscribe<>(observed, progressConsumer);
        ViewActionRunnable finallyAction = new ViewActionRunnable(viewModel, 1);
        // The finally action runs after whichever consumer fires, or on disposal, so it covers
        // every outcome.
        Single request = new SingleDoFinally<>(withProgress, finallyAction);
        ClearUpdatedDiscount clear = new ClearUpdatedDiscount(viewModel);
        DispatchingFunction successConsumer = new DispatchingFunction(22, clear);
        DiscountUpdateErrorHandler errorHandler = new DiscountUpdateErrorHandler(viewModel);
        ApiSideEffectDispatcher errorConsumer = new ApiSideEffectDispatcher(20, errorHandler);
        // Subscribing starts the request at once, and disposing the returned observer cancels the
        // chain.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
        request.subscribe(observer);
        return observer;
    }
}
