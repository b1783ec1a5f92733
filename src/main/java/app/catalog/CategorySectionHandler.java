package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import al.Unit;
import itemcatalog.ItemCatalogState;
import ll.Function1;
import ml.Intrinsics;
import ml.Lambda;

/**
 * Shows one category's content. sectionsState gets the state before isRefreshing is set from
 * isSectionEmpty.
 */
public final class CategorySectionHandler extends Lambda implements Function1 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public CategorySectionHandler(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(1);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // ll.Function1
    public final Object invoke(Object obj) {
        ItemCatalogState categorySectionContent = (ItemCatalogState) obj;
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        // Called for every emission of the category stream, so each new filtered list overwrites
        // the last.
        itemCatalogSectionContentViewModel.sectionsState.postValue(categorySectionContent);
        Intrinsics.e(categorySectionContent, "categorySectionContent");
        itemCatalogSectionContentViewModel.isRefreshing.postValue(ItemCatalogSectionContentViewModel.isSectionEmpty(itemCatalogSectionContentViewModel, categorySectionContent));
        return Unit.INSTANCE;
    }
}
