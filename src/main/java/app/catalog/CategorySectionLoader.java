/*
 * Starts loading the items for one category section and returns the subscription so the caller can
 * dispose of it.
 */
package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;
import app.itemform.LambdaDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import itemcatalog.ItemCatalogSection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class CategorySectionLoader extends Lambda implements Function0 {
    public final ItemCatalogSectionContentViewModel viewModel;
    public final ItemCatalogSection.Category sectionParams;

    public CategorySectionLoader(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel, ItemCatalogSection.Category category) {
        super(0);
        this.viewModel = itemCatalogSectionContentViewModel;
        this.sectionParams = category;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemCatalogSection.Category sectionParams = this.sectionParams;
        // The category id is read when invoke runs, so the filter keeps that value for the whole
        // life of the subscription.
        String str = sectionParams.categoryId;
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // Three one-to-one map stages run in order on each list from observeItems():
        // CategoryItemFilter for that id, then SortCategoriesByName, then SortedCategoryItems. The
        // chain subscribes on the IO scheduler and delivers its results on the Android main
        // thread.
        Observable observable = new ObservableMap<>(new ObservableMap<>(new ObservableMap<>(new ObservableFromPublisher<>(itemCatalogSectionContentViewModel.itemService.observeItems()), new ApiSideEffectDispatcher(23, new CategoryItemFilter(itemCatalogSectionContentViewModel, str))), new LambdaDispatcher(1, SortCategoriesByName.INSTANCE)), new ApiDispatcher(28, SortedCategoryItems.INSTANCE)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // DispatchingFunction with id 28 wraps CategorySectionHandler as the subscriber, and the
        // Disposable from subscribe is returned.
        return observable.subscribe(new DispatchingFunction(28, new CategorySectionHandler(itemCatalogSectionContentViewModel)));
    }
}
