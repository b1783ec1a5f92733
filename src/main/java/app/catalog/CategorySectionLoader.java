package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;
import app.itemform.LambdaDispatcher;
import bk.AndroidSchedulers;
import itemcatalog.ItemCatalogSection;
import ll.Function0;
import ml.Lambda;
import xk.Schedulers;

/**
 * Builds the stream for a single category. The category id is read from sectionParams when
 * invoke() runs, not when the loader is built.
 */
public final class CategorySectionLoader extends Lambda implements Function0 {
    public final ItemCatalogSectionContentViewModel viewModel;
    public final ItemCatalogSection.Category sectionParams;

    public CategorySectionLoader(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel, ItemCatalogSection.Category category) {
        super(0);
        this.viewModel = itemCatalogSectionContentViewModel;
        this.sectionParams = category;
    }

    @Override // ll.Function0
    public final Object invoke() {
        ItemCatalogSection.Category sectionParams = this.sectionParams;
        String str = sectionParams.categoryId;
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // The filter runs before the sorting stages, so only items of this category are sorted and
        // then wrapped. An item with no categories never appears.
        ak.n_2 observable = new nk.w_2<>(new nk.w_2<>(new nk.w_2<>(new nk.s_2<>(itemCatalogSectionContentViewModel.itemService.observeItems()), new ApiSideEffectDispatcher(23, new CategoryItemFilter(itemCatalogSectionContentViewModel, str))), new LambdaDispatcher(1, SortCategoriesByName.INSTANCE)), new ApiDispatcher(28, SortedCategoryItems.INSTANCE)).s(Schedulers.c).m(AndroidSchedulers.mainThread());
        return observable.p(new DispatchingFunction(28, new CategorySectionHandler(itemCatalogSectionContentViewModel)));
    }
}
