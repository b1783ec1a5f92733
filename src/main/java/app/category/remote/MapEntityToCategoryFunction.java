package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

public final class MapEntityToCategoryFunction extends ml.k_2 implements ll.l_2 {
    public final CategoryService repository;

    @Override
    public final Object i(Object object) {
        CategoryEntity categoryEntity = (CategoryEntity) object;
        ml.j_2.f(categoryEntity, "categoryEntity");
        // Only id and name carry over, and the third Category argument is always null here.
        return new Category(categoryEntity.categoryId, categoryEntity.categoryName, null);
    }

    public MapEntityToCategoryFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
