package app.itemcatalog.ui;

import android.app.Application;

import app.device.DeviceChecks;
import itemcatalog.ItemCatalogSection;

import bl.m_2;
import bl.n_2;
import bl.s_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ll.Function1;

import ml.Intrinsics;
import ml.i_2;

import app.util2.ComparatorWrapper;

import regex.l_2;

/**
 * Builds sections in a fixed order: All Items, Discounts, Favorites on tablets only, the
 * categories by name, then Unassigned.
 */
public final class SectionListBuilder extends i_2 implements Function1 {
    public SectionListBuilder(ItemCatalogSectionsViewModel viewModel) {
        super(1, viewModel, ItemCatalogSectionsViewModel.class, "buildItemCatalogSectionList", "buildItemCatalogSectionList(Ljava/util/List;)Ljava/util/List;");
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.f(list, "p0");
        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel = (ItemCatalogSectionsViewModel) this.b;
        itemCatalogSectionsViewModel.getClass();
        ArrayList arrayList = new ArrayList();
        // An empty category list still gives All Items, Discounts and Unassigned, plus Favorites
        // on tablets. With two categories on a tablet, there are six sections.
        arrayList.add(ItemCatalogSection.AllItems.INSTANCE);
        arrayList.add(ItemCatalogSection.Discounts.INSTANCE);
        Application application = itemCatalogSectionsViewModel.i();
        itemCatalogSectionsViewModel.deviceService.getClass();
        if (DeviceChecks.isTablet(application)) {
            arrayList.add(ItemCatalogSection.Favorites.INSTANCE);
        }
        // Categories are sorted by name before being turned into sections.
        Comparator comparator = l_2.H0();
        Function1 categoryNameSelector = CategoryNameSelector.INSTANCE;
        ArrayList sortedCategories = s_2.m1(list);
        n_2.E0(sortedCategories, new ComparatorWrapper(comparator, categoryNameSelector));
        List arrayList2 = new ArrayList(m_2.B0(sortedCategories));
        Iterator it = sortedCategories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            // Each category section keeps the category's id and name.
            arrayList2.add(new ItemCatalogSection.CategorySection(category.getId(), category.getName()));
        }
        arrayList.addAll(arrayList2);
        // Unassigned always comes last, even when there are no categories.
        arrayList.add(ItemCatalogSection.Unassigned.INSTANCE);
        return arrayList;
    }
}
