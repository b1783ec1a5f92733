/*
 * Loads one stored item by id when invoked. The repository's local store is queried, the entity is
 * mapped into an Item, and the result goes to LoadItemHandler on the main thread. Lookup and
 * mapping run on the io scheduler, and a failure in either goes to ItemNotFoundHandler. Disposing
 * the returned observer cancels delivery.
 */
package app.itemform;

import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import app.item.ItemFromEntityMapper;
import app.item.ItemRepository;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.FavoritesPageLoadStep;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class LoadItemAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final ItemFormViewModel viewModel;
    public final String itemId;

    public LoadItemAction(ItemFormViewModel itemFormViewModel, String str) {
        super(0);
        this.viewModel = itemFormViewModel;
        this.itemId = str;
    }

    @Override
    public final Disposable invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        ItemRepository itemService = itemFormViewModel.itemService;
        String str = this.itemId;
        // A null id fails here, before the store is touched.
        Intrinsics.checkNotNullParameter(str, "itemId");
        Single findItem = itemService.itemStore.findById(str);
        Single subscribeOn = new SingleMap<>(findItem, new FavoritesPageLoadStep(18, new ItemFromEntityMapper(itemService))).subscribeOn(Schedulers.io());
        // subscribeOn moves the lookup to io; this wrapper then hands success and error back to
        // the main thread, where form state is updated.
        Single observeOn = new SingleObserveOn<>(subscribeOn, AndroidSchedulers.mainThread());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ApiDispatcher(24, new LoadItemHandler(itemFormViewModel)), new DispatchingFunction(23, new ItemNotFoundHandler(itemFormViewModel)));
        observeOn.subscribe(observer);
        return observer;
    }
}
