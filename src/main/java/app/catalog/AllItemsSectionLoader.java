package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import app.taxrate2.ApiSideEffectDispatcher;
import app.itemform.LambdaDispatcher;
import bk.AndroidSchedulers;
import ll.Function0;
import ml.Lambda;
import xk.Schedulers;

/**
 * Builds the all-items stream: observed items, sorted by name, then wrapped as ItemsLoaded.
 * Schedulers.c and AndroidSchedulers.mainThread() are applied after the mapping steps.
 */
public final class AllItemsSectionLoader extends Lambda implements Function0 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public AllItemsSectionLoader(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(0);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // ll.Function0
    public final Object invoke() {
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // Wrapping expects an already sorted list, so the sort stage must come before
        // SortedItemsWrapper.
        ak.n_2 observable = new nk.w_2<>(new nk.w_2<>(new nk.s_2<>(itemCatalogSectionContentViewModel.itemService.observeItems()), new ApiSideEffectDispatcher(25, ItemsSortedByName.INSTANCE)), new LambdaDispatcher(3, SortedItemsWrapper.INSTANCE)).s(Schedulers.c).m(AndroidSchedulers.mainThread());
        return observable.p(new RxLambdaAdapter(0, new AllItemsSectionHandler(itemCatalogSectionContentViewModel)));
    }
}
