package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;
import bk.AndroidSchedulers;
import ll.Function0;
import ml.Lambda;
import xk.Schedulers;

/**
 * Builds the discounts stream from the cached discounts, not from the item stream that the other
 * loaders use.
 */
public final class DiscountsSectionLoader extends Lambda implements Function0 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public DiscountsSectionLoader(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(0);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // ll.Function0
    public final Object invoke() {
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // Discounts are sorted by name before SortedDiscountItems wraps them. The scheduler steps
        // follow the mapping.
        ak.n_2 observable = new nk.w_2<>(new nk.w_2<>(new nk.s_2<>(itemCatalogSectionContentViewModel.discountService.observeCachedDiscounts()), new ApiDispatcher(29, SortDiscountsByName.INSTANCE)), new DispatchingFunction(27, SortedDiscountItems.INSTANCE)).s(Schedulers.c).m(AndroidSchedulers.mainThread());
        return observable.p(new ApiSideEffectDispatcher(26, new DiscountsSectionHandler(itemCatalogSectionContentViewModel)));
    }
}
