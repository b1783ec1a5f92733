package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

import java.util.ArrayList;
import java.util.List;

public final class MapEntitiesToCategoriesFunction extends ml.k_2 implements ll.l_2 {
    public final CategoryService repository;

    @Override
    public final Object i(Object object) {
        Iterable categoryEntities = (List) object;
        ml.j_2.f(categoryEntities, "categoryEntities");
        ArrayList destination = new ArrayList<>(bl.m_2.B0(categoryEntities));

        for (CategoryEntity it : (Iterable<CategoryEntity>) categoryEntities) {
            // Order and size follow the input, and an empty list maps to an empty list. The third
            // Category argument is always null here.
            destination.add(new Category(it.categoryId, it.categoryName, null));
        }

        return destination;
    }

    public MapEntitiesToCategoriesFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
