/*
 * Converts one stored category entity into a Category with the same id and name and a null third
 * value.
 */
package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapEntityToCategoryFunction extends Lambda implements Function1 {
    public final CategoryService repository;

    @Override
    public final Object invoke(Object object) {
        CategoryEntity categoryEntity = (CategoryEntity) object;
        // A null entity fails here instead of producing a Category.
        Intrinsics.checkNotNullParameter(categoryEntity, "categoryEntity");
        return new Category(categoryEntity.categoryId, categoryEntity.categoryName, null);
    }

    public MapEntityToCategoryFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
