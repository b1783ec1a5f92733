/*
 * Builds and starts the RxJava chain that saves an edited item, returning the subscription so the
 * caller can cancel it. The update request goes to the item API, the response is validated, the
 * repository handler sees the updated item, and then the image update step runs as a Completable.
 * Network work runs on the io scheduler and results come back on the main thread. The view model's
 * loading state shows "updating" on subscribe and is cleared in doFinally; success fires
 * dismissEvent and failure posts an error dialog event.
 */
package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import app.viewmodel.CallbackFunction;
import app.item.ItemModifyHandler;
import app.item.ItemRepository;
import app.item.ValidateResponseRetry;
import app.di4.DispatchLambda;
import app.printing.DispatchingFunction;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

public final class UpdateItemAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final ItemFormViewModel viewModel;
    public final Item item;
    public final Item.CreateFields createFields;

    @Override
    public final Disposable invoke() {
        ItemFormViewModel model = this.viewModel;
        ItemRepository service = model.itemService;
        String itemId = this.item.getId();
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Item.CreateFields fields = this.createFields;
        Intrinsics.checkNotNullParameter(fields, "item");
        // Wraps the editable fields in the request body the update endpoint takes.
        Item.UPDATE update = new Item.UPDATE(fields);

        Single updateSingle = service.itemApi.updateItem(itemId, update);
        DispatchLambda validator = new DispatchLambda(15, ValidateResponseRetry.INSTANCE);
        // The validator runs on each raw response before anything downstream sees an item, so a
        // failed response becomes an error here.
        SingleFlatMap validated = new SingleFlatMap<>(updateSingle, validator);
        ItemModifyHandler modifyHandler = new ItemModifyHandler(service);
        DispatchingFunction modifyCallback = new DispatchingFunction(19, modifyHandler);
        // The repository handler sees the updated item as a side effect; the item itself passes on
        // unchanged.
        SingleDoOnSuccess itemSingle = new SingleDoOnSuccess<>(validated, modifyCallback);

        ItemImageUpdateRef imageUpdate = new ItemImageUpdateRef(model);
        CallbackFunction imageCallback = new CallbackFunction(26, imageUpdate);
        // subscribeOn moves the request to the io scheduler, and observeOn delivers completion,
        // errors and later steps on the main thread.
        Completable completable = new SingleFlatMapCompletable<>(itemSingle, imageCallback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        UpdatingItemStatusHandler statusHandler = new UpdatingItemStatusHandler(model);
        // This sits below subscribeOn, so the status handler runs on the thread that calls invoke,
        // before any network work starts.
        Completable withStatus = completable.doOnSubscribe(statusHandler::invoke);
        ItemFormDismissRunnable clearLoading = new ItemFormDismissRunnable(model, 2);
        // doFinally clears the loading state after success, error or disposal alike, so the
        // overlay never stays up.
        Completable withClear = new CompletableDoFinally(withStatus, clearLoading);

        ItemFormDismissRunnable action = new ItemFormDismissRunnable(model, 1);
        UpdateItemErrorHandler errorHandler = new UpdateItemErrorHandler(model);
        CallbackFunction errorCallback = new CallbackFunction(27, errorHandler);
        // The observer takes the error callback first and the completion action second, so kind 1
        // dismisses the form only on success.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorCallback, action);
        withClear.subscribe(observer);
        // The observer is the Disposable; disposing it cancels the chain, and doFinally still
        // clears the loading state.
        return observer;
    }

    public UpdateItemAction(ItemFormViewModel model,
                            Item item,
                            Item.CreateFields createFields) {
        super(0);
        viewModel = model;
        this.item = item;
        this.createFields = createFields;
    }

}
