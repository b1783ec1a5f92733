/*
 * Converts a list of stored category entities into Category objects, one for each entity and in
 * the same order, leaving the third Category value null.
 */
package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapEntitiesToCategoriesFunction extends Lambda implements Function1 {
    public final CategoryService repository;

    @Override
    public final Object invoke(Object object) {
        Iterable categoryEntities = (List) object;
        Intrinsics.checkNotNullParameter(categoryEntities, "categoryEntities");
        // collectionSizeOrDefault sizes the result to the input's size and uses 10 only when the
        // input is not a Collection.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryEntities, 10));

        // An empty input list yields an empty result.
        for (CategoryEntity it : (Iterable<CategoryEntity>) categoryEntities) {
            destination.add(new Category(it.categoryId, it.categoryName, null));
        }

        return destination;
    }

    public MapEntitiesToCategoriesFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
