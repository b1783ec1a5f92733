/*
 * Starts the items section load and returns the subscription so the caller can dispose of it.
 */
package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import app.printing.DispatchingFunction;
import app.taxrate2.ApiSideEffectDispatcher;
import app.itemform.LambdaDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class ItemsSectionLoader extends Lambda implements Function0 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public ItemsSectionLoader(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(0);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // Each list from observeItems() is flat-mapped to a Single built by ItemsByCategoryFlow
        // (through DispatchingFunction 26), then mapped by SortUnassignedItemsByName and
        // SortedUnassignedItems. With delayErrors false, an error from any inner Single ends the
        // stream at once. flatMap also lets inner results arrive in completion order, not source
        // order.
        Observable observable = new ObservableMap<>(new ObservableMap<>(new ObservableFlatMapSingle<>(new ObservableFromPublisher<>(itemCatalogSectionContentViewModel.itemService.observeItems()), new DispatchingFunction(26, new ItemsByCategoryFlow(itemCatalogSectionContentViewModel)), false), new ApiSideEffectDispatcher(24, SortUnassignedItemsByName.INSTANCE)), new LambdaDispatcher(2, SortedUnassignedItems.INSTANCE)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // LambdaDispatcher with id 4 wraps ItemsSectionHandler as the subscriber, and the
        // Disposable is returned.
        return observable.subscribe(new LambdaDispatcher(4, new ItemsSectionHandler(itemCatalogSectionContentViewModel)));
    }
}
