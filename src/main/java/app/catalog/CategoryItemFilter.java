/*
 * Narrows a full item list down to the items tagged with one category id, keeping their input
 * order in a new list. CategorySectionLoader uses it as its first map stage.
 */
package app.catalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryItemFilter extends Lambda implements Function1 {
    public final String categoryId;
    public final ItemCatalogSectionContentViewModel viewModel;

    public CategoryItemFilter(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel, String str) {
        super(1);
        this.viewModel = itemCatalogSectionContentViewModel;
        this.categoryId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List allItems = (List) obj;
        Intrinsics.checkNotNullParameter(allItems, "allItems");
        // getClass() only forces a NullPointerException if the captured view model is null;
        // nothing else from it is used.
        this.viewModel.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object entry : allItems) {
            Item item = (Item) entry;
            List<Item.Category> categories = item.getCategories();
            boolean z = false;
            // Items whose categories are null or empty are never kept.
            if (categories != null && !categories.isEmpty()) {
                Iterator<Item.Category> it = categories.iterator();
                while (it.hasNext()) {
                    // areEqual is null-safe, and the first match stops the scan. Example:
                    // categoryId "c2" with items A[c1,c2], B[null] and C[c3] gives [A].
                    if (Intrinsics.areEqual(it.next().getId(), this.categoryId)) {
                        z = true;
                        break;
                    }
                }
            }
            if (z) {
                arrayList.add(entry);
            }
        }
        return arrayList;
    }
}
