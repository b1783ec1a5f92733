/*
 * Receives each category section state from the subscription built in CategorySectionLoader and
 * writes it into the shared view model. The state goes to sectionsState, then isSectionEmpty for
 * the same state goes to isRefreshing.
 */
package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import kotlin.Unit;
import itemcatalog.ItemCatalogState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategorySectionHandler extends Lambda implements Function1 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public CategorySectionHandler(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(1);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ItemCatalogState categorySectionContent = (ItemCatalogState) obj;
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        itemCatalogSectionContentViewModel.sectionsState.postValue(categorySectionContent);
        // This check runs only after posting. RxJava never emits null to a subscriber, so a value
        // from the stream always passes.
        Intrinsics.checkNotNullExpressionValue(categorySectionContent, "categorySectionContent");
        itemCatalogSectionContentViewModel.isRefreshing.postValue(ItemCatalogSectionContentViewModel.isSectionEmpty(itemCatalogSectionContentViewModel, categorySectionContent));
        return Unit.INSTANCE;
    }
}
