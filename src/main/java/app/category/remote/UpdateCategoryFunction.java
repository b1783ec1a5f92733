/*
 * Writes one changed category to the local table by converting it to an entity and updating the
 * row with the same id, then returns Unit.
 */
package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateCategoryFunction extends Lambda implements Function1 {
    public final CategoryService repository;

    @Override
    public final Object invoke(Object object) {
        Category updatedCategory = (Category) object;
        // If no stored row has that id, the update changes nothing and raises no error.
        this.repository.dao.update(new CategoryEntity[]{CategoryService.toEntity(updatedCategory)});
        return Unit.INSTANCE;
    }

    public UpdateCategoryFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
