/*
 * Turns a list of Category objects into the entries of the item form's category picker. It is a
 * function reference bound to the view model, and CategoryOptionsLoader runs it inside its Single.
 * As a result it receives either the fetched categories or the empty fallback list.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import app.itemform.CategoryNameMapper;

import app.util2.ComparatorWrapper;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;


public final class CategoryOptionsMapper extends FunctionReferenceImpl implements Function1 {

    public CategoryOptionsMapper(ItemFormViewModel itemFormViewModel) {
        super(1, itemFormViewModel, ItemFormViewModel.class, "createCategorySelectionOptionsFromCategories", "createCategorySelectionOptionsFromCategories(Ljava/util/List;)Ljava/util/List;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends Category> list = (List) obj;
        // A null list fails here with an exception instead of producing options.
        Intrinsics.checkNotNullParameter(list, "p0");
        ((ItemFormViewModel) this.receiver).getClass();
        // Default option first, then the categories sorted case-insensitively by name
        ArrayList arrayList = new ArrayList();
        arrayList.add(ItemFormViewModel.CategoryOption.CategoryUnassigned.INSTANCE);
        CategoryNameMapper categoryNameMapper = CategoryNameMapper.INSTANCE;
        // Sorting works on a mutable copy, so the list passed in keeps its order.
        ArrayList sortedCategories = (ArrayList) CollectionsKt.toMutableList(list);
        Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        // sortWith is a stable sort, so categories that compare equal keep their fetched order.
        CollectionsKt.sortWith(sortedCategories, new ComparatorWrapper<>(comparator, categoryNameMapper));
        // For three categories the result has four entries, with the unassigned option at index 0;
        // an empty input still yields a one-element list.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedCategories, 10));
        Iterator it = sortedCategories.iterator();
        while (it.hasNext()) {
            Category nextCategory = (Category) it.next();
            arrayList2.add(new ItemFormViewModel.CategoryOption.CategorySelected(nextCategory.getId(), nextCategory.getName()));
        }
        arrayList.addAll(arrayList2);
        return arrayList;
    }
}
