/*
 * Starts the discounts section load and returns the subscription so the caller can dispose of it.
 */
package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class DiscountsSectionLoader extends Lambda implements Function0 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public DiscountsSectionLoader(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(0);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // The source is discountService.observeCachedDiscounts(), adapted from a Publisher.
        // SortDiscountsByName (through ApiDispatcher 29) and then SortedDiscountItems (through
        // DispatchingFunction 27) map each emission one-to-one. Work runs on the IO scheduler and
        // results arrive on the Android main thread.
        Observable observable = new ObservableMap<>(new ObservableMap<>(new ObservableFromPublisher<>(itemCatalogSectionContentViewModel.discountService.observeCachedDiscounts()), new ApiDispatcher(29, SortDiscountsByName.INSTANCE)), new DispatchingFunction(27, SortedDiscountItems.INSTANCE)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // ApiSideEffectDispatcher with id 26 wraps DiscountsSectionHandler as the subscriber, and
        // subscribe's Disposable is the value invoke returns.
        return observable.subscribe(new ApiSideEffectDispatcher(26, new DiscountsSectionHandler(itemCatalogSectionContentViewModel)));
    }
}
