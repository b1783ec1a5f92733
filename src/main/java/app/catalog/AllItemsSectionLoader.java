/*
 * Starts the all-items load for ItemCatalogSectionContentViewModel and returns the live
 * subscription so the caller can dispose of it.
 */
package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import app.taxrate2.ApiSideEffectDispatcher;
import app.itemform.LambdaDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableMap;

/**
 * Builds the all-items stream: observed items, sorted by name, then wrapped as ItemsLoaded.
 * Schedulers.IO and AndroidSchedulers.mainThread() are applied after the mapping steps.
 */
public final class AllItemsSectionLoader extends Lambda implements Function0 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public AllItemsSectionLoader(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(0);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // Item lists from itemService.observeItems() are adapted from a Publisher and pass through
        // two map stages: ItemsSortedByName wrapped in ApiSideEffectDispatcher, then
        // SortedItemsWrapper wrapped in LambdaDispatcher. Map is one-to-one, so every list the
        // source emits yields exactly one new section state.
        Observable observable = new ObservableMap<>(new ObservableMap<>(new ObservableFromPublisher<>(itemCatalogSectionContentViewModel.itemService.observeItems()), new ApiSideEffectDispatcher(25, ItemsSortedByName.INSTANCE)), new LambdaDispatcher(3, SortedItemsWrapper.INSTANCE)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // RxLambdaAdapter with id 0 takes its Consumer branch and hands each state to
        // AllItemsSectionHandler. The Disposable that subscribe returns becomes the result of
        // invoke.
        return observable.subscribe(new RxLambdaAdapter(0, new AllItemsSectionHandler(itemCatalogSectionContentViewModel)));
    }
}
