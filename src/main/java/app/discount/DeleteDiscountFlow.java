/*
 * Starts the RxJava chain that deletes a discount by its id through the service's discountApi and
 * reports progress and outcome to DiscountFormViewModel. The response is turned into a Completable
 * by ValidateSuccessfulResponse. On success, DeferredTaskRunnable runs with the service and the
 * discount, and then ViewModelResetRunnable runs on the main thread. A progress label is posted on
 * subscribe and cleared when the chain ends, and failures go to DeleteDiscountErrorHandler.
 */
package app.discount;

import io.reactivex.Single;

import app.deferred.DeferredTaskRunnable;
import app.discount.service.DiscountService;
import app.discount.service.ValidateSuccessfulResponse;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.Callback;
import app.viewmodel.ViewModelResetRunnable;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

public final class DeleteDiscountFlow extends Lambda<Disposable> implements Function0<Disposable> {
    public final Discount $discount;
    public final DiscountFormViewModel $viewModel;

    public DeleteDiscountFlow(DiscountFormViewModel discountFormViewModel, Discount discount) {
        super(0);
        this.$viewModel = discountFormViewModel;
        this.$discount = discount;
    }

    @Override
    public final Disposable invoke() {
        DiscountFormViewModel viewModel = this.$viewModel;
        DiscountService discountService = viewModel.discountService;
        Discount discount = this.$discount;
        // A null discount throws here, on the calling thread, before its id is read.
        Intrinsics.checkNotNullParameter(discount, "discount");
        Single request = discountService.discountApi.deleteDiscount(discount.getId());
        Callback validateCallback = new Callback(14, ValidateSuccessfulResponse.INSTANCE);
        // doOnComplete sits before subscribeOn and observeOn. DeferredTaskRunnable therefore runs
        // on the upstream thread rather than the main thread, and only after the response passed
        // validation.
        Completable completable = new SingleFlatMapCompletable<>(request, validateCallback).doOnComplete(new DeferredTaskRunnable(discountService, 1, discount)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Completable withProgress = completable.doOnSubscribe(new DispatchingFunction(20, new DeleteDiscountProgress(viewModel)));
        // doFinally clears the progress label after completion, after error or on disposal; kind 1
        // reaches ResetDiscountFormState's default branch.
        Completable finished = new CompletableDoFinally(withProgress, new ResetDiscountFormState(viewModel, 1));
        ViewModelResetRunnable onComplete = new ViewModelResetRunnable(3, viewModel);
        ApiDispatcher onError = new ApiDispatcher(21, new DeleteDiscountErrorHandler(viewModel));
        // CallbackCompletableObserver takes the error handler first and the completion action
        // second.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        // Subscribing starts the delete at once; disposing the returned observer cancels it.
        finished.subscribe(observer);
        return observer;
    }
}
