/*
 * Deletes one item through the API when invoked, in the same shape as the create flow. The delete
 * response is validated, and a category action built with the repository and the item runs on
 * success. The result is then delivered on the main thread. A deleting label is shown at
 * subscription, a form runnable runs after every outcome, and the observer dismisses the form on
 * completion or hands the error to DeleteItemErrorHandler.
 */
package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import app.category.remote.CategoryActionRunnable;
import app.di4.DispatchLambda;
import app.item.ItemRepository;
import app.item.ValidateSuccessfulResponse;
import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

public final class DeleteItemAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final ItemFormViewModel viewModel;
    public final Item item;

    public DeleteItemAction(ItemFormViewModel itemFormViewModel, Item item) {
        super(0);
        this.viewModel = itemFormViewModel;
        this.item = item;
    }

    @Override
    public final Disposable invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        ItemRepository itemService = itemFormViewModel.itemService;
        Item item = this.item;
        // getClass() dereferences the repository, so a null itemService fails here before the
        // request is made.
        itemService.getClass();
        Intrinsics.checkNotNullParameter(item, "item");
        Single deleteItem = itemService.itemApi.deleteItem(item.getId());
        // doOnComplete sits before the scheduler switch, so CategoryActionRunnable runs off the
        // main thread and only after the response passes validation; a rejected response skips it
        // and goes to the error handler.
        Completable observeOn = new SingleFlatMapCompletable<>(deleteItem, new DispatchLambda(17, ValidateSuccessfulResponse.INSTANCE)).doOnComplete(new CategoryActionRunnable(itemService, 1, item)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // doOnSubscribe fires on the thread that calls invoke, before subscribeOn schedules the
        // request on io.
        Completable doOnSubscribe = observeOn.doOnSubscribe(new ApiDispatcher(23, new DeleteItemStartedAction(itemFormViewModel)));
        Completable doFinally = new CompletableDoFinally(doOnSubscribe, new ItemFormRunnable(itemFormViewModel, 1));
        ItemFormDismissRunnable itemFormDismissRunnable = new ItemFormDismissRunnable(itemFormViewModel, 1);
        DeleteItemErrorHandler deleteItemErrorHandler = new DeleteItemErrorHandler(itemFormViewModel);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new FunctionAdapter(28, deleteItemErrorHandler), itemFormDismissRunnable);
        doFinally.subscribe(observer);
        return observer;
    }
}
