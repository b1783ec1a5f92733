/*
 * Creates an item on the server when invoked. The create call's response is validated, a success
 * handler built from the repository runs, and the saved item is passed to an image-update step
 * whose Completable ends the chain. Work runs on the io scheduler and results arrive on the main
 * thread. A status handler fires at subscription, a form runnable runs last, and the observer
 * either dismisses the form on completion or passes the error to CreateItemErrorHandler.
 */
package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import app.item.ItemCreateHandler;
import app.item.ItemRepository;
import app.item.ValidateResponseAlt;
import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.Callback;
import app.viewmodel.FavoritesPageLoadStep;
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

public final class CreateItemAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final ItemFormViewModel viewModel;
    public final Item.CreateFields fields;

    public CreateItemAction(ItemFormViewModel itemFormViewModel, Item.CreateFields createFields) {
        super(0);
        this.viewModel = itemFormViewModel;
        this.fields = createFields;
    }

    @Override
    public final Disposable invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        ItemRepository itemService = itemFormViewModel.itemService;
        Item.CreateFields createFields = this.fields;
        // Fails before any request is built if the fields are null; the label "item" only names
        // the value in the thrown message.
        Intrinsics.checkNotNullParameter(createFields, "item");
        Single createItem = itemService.itemApi.createItem(new Item.UPDATE(createFields));
        SingleFlatMap map = new SingleFlatMap<>(createItem, new FavoritesPageLoadStep(19, ValidateResponseAlt.INSTANCE));
        // This success step sits before observeOn, so it runs off the main thread, on whichever
        // thread delivers the validated response.
        SingleDoOnSuccess stored = new SingleDoOnSuccess<>(map, new Callback(20, new ItemCreateHandler(itemService)));
        Completable observeOn = new SingleFlatMapCompletable<>(stored, savedItem -> (io.reactivex.CompletableSource) new ItemImageUpdateRefAlt(itemFormViewModel).invoke(savedItem)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Completable doOnSubscribe = observeOn.doOnSubscribe(new ApiDispatcher(22, new CreatingItemStatusHandler(itemFormViewModel)));
        // CompletableDoFinally runs its action after the observer's onComplete or onError and also
        // on disposal, so the form runnable sees every outcome.
        Completable doFinally = new CompletableDoFinally(doOnSubscribe, new ItemFormRunnable(itemFormViewModel, 0));
        ItemFormDismissRunnable itemFormDismissRunnable = new ItemFormDismissRunnable(itemFormViewModel, 0);
        CreateItemErrorHandler createItemErrorHandler = new CreateItemErrorHandler(itemFormViewModel);
        // CallbackCompletableObserver takes the error callback first and the completion action
        // second.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new FunctionAdapter(27, createItemErrorHandler), itemFormDismissRunnable);
        doFinally.subscribe(observer);
        // Returns the observer that was passed to subscribe, not the created item.
        return observer;
    }
}
