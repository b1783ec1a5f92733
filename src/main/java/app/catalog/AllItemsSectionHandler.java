/*
 * Receives each all-items catalog state from the subscription that AllItemsSectionLoader sets up,
 * and pushes it into the shared view model. The state itself is posted to sectionsState, and the
 * result of isSectionEmpty for that same state is posted to isRefreshing.
 */
package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import kotlin.Unit;
import itemcatalog.ItemCatalogState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllItemsSectionHandler extends Lambda implements Function1 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public AllItemsSectionHandler(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(1);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ItemCatalogState allItemsSectionContent = (ItemCatalogState) obj;
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        itemCatalogSectionContentViewModel.sectionsState.postValue(allItemsSectionContent);
        // The null check runs only after the state has been posted. RxJava never delivers null to
        // a subscriber, so a value that comes from the stream always passes.
        Intrinsics.checkNotNullExpressionValue(allItemsSectionContent, "allItemsSectionContent");
        itemCatalogSectionContentViewModel.isRefreshing.postValue(ItemCatalogSectionContentViewModel.isSectionEmpty(itemCatalogSectionContentViewModel, allItemsSectionContent));
        return Unit.INSTANCE;
    }
}
