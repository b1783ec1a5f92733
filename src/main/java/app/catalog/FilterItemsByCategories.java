/*
 * Filters the captured item list down to the items that are not assigned to any of the categories
 * passed in, keeping their original order. ItemsByCategoryFlow builds it with the full item list
 * and then maps the fetched category list through it. The result is a new ArrayList that holds
 * only those items.
 */
package app.catalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterItemsByCategories extends Lambda implements Function1 {
    /**
     * Full item list captured at construction; it is read on every invoke and never changed here.
     */
    public final List<Item> allItems;
    public final ItemCatalogSectionContentViewModel viewModel;

    public FilterItemsByCategories(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel, List<Item> list) {
        super(1);
        this.viewModel = itemCatalogSectionContentViewModel;
        this.allItems = list;
    }

    @Override
    public final Object invoke(Object p0) {
        Item.Category category;
        // This is the category list to match against; when it is empty the id scan is skipped, so
        // every item is returned.
        List categories = (List) p0;
        Intrinsics.checkNotNullParameter(categories, "categories");
        Iterable iterable = this.allItems;
        Intrinsics.checkNotNullExpressionValue(iterable, "allItems");
        this.viewModel.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object t : iterable) {
            List<Item.Category> categories2 = ((Item) t).getCategories();
            // An item stays unassigned unless its first category id matches one of the given categories
            boolean unassigned = true;
            // A null category list, an empty one or a null first id all leave the flag true, so
            // such items are always kept.
            if (categories2 != null) {
                // Only the first category counts. An item with category ids a and then b, matched
                // against a list holding only b, is still kept because a is not found.
                category = CollectionsKt.firstOrNull(categories2);
                if (category != null) {
                    String id = category.getId();
                    if (id != null && !categories.isEmpty()) {
                        Iterator iterator = categories.iterator();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((Category) iterator.next()).getId(), id)) {
                                unassigned = false;
                                break;
                            }
                        }
                    }
                }
            }
            if (unassigned) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }
}
