/*
 * Turns the full item list into a Single of the items that are assigned to none of the current
 * categories. It takes the first emission of the view model's category service and falls back to
 * an empty category list on failure. It then maps that list through a FilterItemsByCategories
 * built with the captured items.
 */
package app.catalog;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import java.util.List;
import io.reactivex.Single;
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemsByCategoryFlow extends Lambda implements Function1 {
    public final ItemCatalogSectionContentViewModel viewModel;

    public ItemsByCategoryFlow(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(1);
        this.viewModel = itemCatalogSectionContentViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        List allItems = (List) p0;
        Intrinsics.checkNotNullParameter(allItems, "allItems");
        ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel = this.viewModel;
        FlowableMap categoryFlow = itemCatalogSectionContentViewModel.categoryService.getCategories();
        // Element 0 with no default fails when the source completes empty. onErrorReturnItem turns
        // that, or any other error, into an empty list, and with no categories every item is kept.
        Single j = new FlowableElementAtSingle<>(categoryFlow, 0L, null).onErrorReturnItem(EmptyList.INSTANCE);
        final FilterItemsByCategories filterItemsByCategories = new FilterItemsByCategories(itemCatalogSectionContentViewModel, allItems);
        return new SingleMap<>(j, new RxLambdaAdapter(1, filterItemsByCategories));
    }
}
