/*
 * Builds the ordered list of catalog sections from a list of categories, bound to an item catalog
 * sections view model as a function reference. The result starts with All Items and Discounts and
 * adds Favorites on tablets. It then adds one Category section per category, sorted by name
 * ignoring case, and ends with Unassigned.
 */
package app.itemcatalog.ui;

import android.app.Application;

import app.device.DeviceChecks;
import itemcatalog.ItemCatalogSection;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.util2.ComparatorWrapper;

import kotlin.text.StringsKt;

public final class SectionListBuilder extends FunctionReferenceImpl implements Function1 {
    public SectionListBuilder(ItemCatalogSectionsViewModel viewModel) {
        super(1, viewModel, ItemCatalogSectionsViewModel.class, "buildItemCatalogSectionList", "buildItemCatalogSectionList(Ljava/util/List;)Ljava/util/List;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel = (ItemCatalogSectionsViewModel) this.receiver;
        itemCatalogSectionsViewModel.getClass();
        // The order of the adds sets the order of the returned list. For example, on a phone with
        // categories "b" and "A" the result is All Items, Discounts, A, b, Unassigned.
        ArrayList arrayList = new ArrayList();
        arrayList.add(ItemCatalogSection.AllItems.INSTANCE);
        arrayList.add(ItemCatalogSection.Discounts.INSTANCE);
        Application application = itemCatalogSectionsViewModel.getApplication();
        itemCatalogSectionsViewModel.deviceService.getClass();
        if (DeviceChecks.isTablet(application)) {
            arrayList.add(ItemCatalogSection.Favorites.INSTANCE);
        }
        // Categories are sorted by name before being turned into sections.
        Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        Function1 categoryNameSelector = CategoryNameSelector.INSTANCE;
        // The input is copied before sorting, so the caller's list keeps its order.
        ArrayList sortedCategories = (ArrayList) CollectionsKt.toMutableList(list);
        // ComparatorWrapper is given the case-insensitive string order together with
        // CategoryNameSelector as the key for each category.
        CollectionsKt.sortWith(sortedCategories, new ComparatorWrapper(comparator, categoryNameSelector));
        // The capacity is the category count, or 10 if the input were not a Collection.
        List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedCategories, 10));
        Iterator it = sortedCategories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            // Each section keeps both the category's id and its name, so a renamed category still
            // matches by id.
            arrayList2.add(new ItemCatalogSection.Category(category.getId(), category.getName()));
        }
        arrayList.addAll(arrayList2);
        arrayList.add(ItemCatalogSection.Unassigned.INSTANCE);
        return arrayList;
    }
}
