package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

public final class CreateCategoryFunction extends ml.k_2 implements ll.l_2 {
    public final CategoryService repository;

    @Override
    public final Object i(Object object) {
        Category newCategory = (Category) object;
        // Insert uses INSERT OR REPLACE, so a category whose id is already cached overwrites the
        // stored row.
        this.repository.dao.insert(new CategoryEntity[]{CategoryService.toEntity(newCategory)});
        return al.n_2.a;
    }

    public CreateCategoryFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
