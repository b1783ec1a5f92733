/*
 * Copies a newly emitted section list into SectionsAdapter and keeps a category selection pointing
 * at the matching row of the new list before the whole list is redrawn.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import itemcatalog.ItemCatalogSection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionsUpdater extends Lambda implements Function1 {

    @Override
    public final Object invoke(final Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "catalogSections");
        final ItemCatalogSectionsFragment.SectionsAdapter sectionsAdapter = adapter;
        sectionsAdapter.getClass();
        final ArrayList sections = sectionsAdapter.sections;
        // The adapter's list is cleared and refilled in place rather than replaced, since the
        // adapter reads this same ArrayList instance.
        sections.clear();
        sections.addAll(list);
        final ItemCatalogSection itemCatalogSection = sectionsAdapter.selectedSection;
        final ItemCatalogSection.Category category2 = itemCatalogSection instanceof ItemCatalogSection.Category ? (ItemCatalogSection.Category) itemCatalogSection : null;
        Object matchingCategory = null;
        // Keep a selected category selected if it is still present in the new list
        if (category2 != null) {
            // Matching is by categoryId, not by equals, so the selection moves to the new Category
            // object even if its other fields changed; with no match it becomes null and no row is
            // highlighted. Non-category selections are kept unchanged. Example: the old selection
            // has categoryId k and the new list holds a Category with k, so that new object
            // becomes selectedSection.
            ArrayList arrayList = new ArrayList();
            for (Object section : sections) {
                if (section instanceof ItemCatalogSection.Category) {
                    arrayList.add(section);
                }
            }
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((ItemCatalogSection.Category) next).categoryId, category2.categoryId)) {
                    matchingCategory = next;
                    break;
                }
            }
            sectionsAdapter.selectedSection = (ItemCatalogSection.Category) matchingCategory;
        }
        sectionsAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public SectionsUpdater(ItemCatalogSectionsFragment.SectionsAdapter sectionsAdapter) {
        super(1);
        this.adapter = sectionsAdapter;
    }

    private final ItemCatalogSectionsFragment.SectionsAdapter adapter;
}
