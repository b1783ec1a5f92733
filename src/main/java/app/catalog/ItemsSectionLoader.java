package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import app.printing.DispatchingFunction;
import app.taxrate2.ApiSideEffectDispatcher;
import app.itemform.LambdaDispatcher;
import bk.AndroidSchedulers;
import ll.Function0;
import ml.Lambda;
import xk.Schedulers;

/**
 * Builds the items section. Items pass through ItemsByCategoryFlow before the unassigned-items
 * sort and wrap.
 */
public final class ItemsSectionLoader extends Lambda implements Function0 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public ItemsSectionLoader(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(0);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // ll.Function0
    public final Object invoke() {
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // The category stage comes first, so the sort and SortedUnassignedItems only see its
        // output. The scheduler steps come last.
        ak.n_2 observable = new nk.w_2<>(new nk.w_2<>(new nk.q_2<>(new nk.s_2<>(itemCatalogSectionContentViewModel.itemService.observeItems()), new DispatchingFunction(26, new ItemsByCategoryFlow(itemCatalogSectionContentViewModel))), new ApiSideEffectDispatcher(24, SortUnassignedItemsByName.INSTANCE)), new LambdaDispatcher(2, SortedUnassignedItems.INSTANCE)).s(Schedulers.c).m(AndroidSchedulers.mainThread());
        return observable.p(new LambdaDispatcher(4, new ItemsSectionHandler(itemCatalogSectionContentViewModel)));
    }
}
