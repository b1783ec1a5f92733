/*
 * Stores one category in the local table by converting it to an entity and inserting it, then
 * returns Unit.
 */
package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateCategoryFunction extends Lambda implements Function1 {
    public final CategoryService repository;

    @Override
    public final Object invoke(Object object) {
        Category newCategory = (Category) object;
        // The insert uses INSERT OR REPLACE, so a category whose id is already stored overwrites
        // that row.
        this.repository.dao.insert(new CategoryEntity[]{CategoryService.toEntity(newCategory)});
        return Unit.INSTANCE;
    }

    public CreateCategoryFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
