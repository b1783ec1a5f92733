/*
 * Receives each items section state from the subscription built in ItemsSectionLoader and writes
 * it into the shared view model. sectionsState gets the state, then isRefreshing gets the result
 * of isSectionEmpty for it.
 */
package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import kotlin.Unit;
import itemcatalog.ItemCatalogState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemsSectionHandler extends Lambda implements Function1 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public ItemsSectionHandler(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(1);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ItemCatalogState discountsSectionContent = (ItemCatalogState) obj;
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        itemCatalogSectionContentViewModel.sectionsState.postValue(discountsSectionContent);
        // This check runs only after posting. RxJava never emits null to a subscriber, so a value
        // from the stream always passes.
        Intrinsics.checkNotNullExpressionValue(discountsSectionContent, "discountsSectionContent");
        itemCatalogSectionContentViewModel.isRefreshing.postValue(ItemCatalogSectionContentViewModel.isSectionEmpty(itemCatalogSectionContentViewModel, discountsSectionContent));
        return Unit.INSTANCE;
    }
}
