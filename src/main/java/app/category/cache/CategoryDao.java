package app.category.cache;

import kk.i_2;

public interface CategoryDao {
    i_2 getAll();

    /**
     * Backed by a callable that throws when no row has this id.
     */
    ok.a_2 getById(String id);

    void insert(CategoryEntity... entities);

    void update(CategoryEntity... entities);

    void delete(CategoryEntity... entities);

    void deleteAll();
}
