package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

public final class UpdateCategoryFunction extends ml.k_2 implements ll.l_2 {
    public final CategoryService repository;

    @Override
    public final Object i(Object object) {
        Category updatedCategory = (Category) object;
        // The update matches by id, so a category that is not already cached changes no row and
        // nothing is inserted.
        this.repository.dao.update(new CategoryEntity[]{CategoryService.toEntity(updatedCategory)});
        return al.n_2.a;
    }

    public UpdateCategoryFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
