/*
 * Declares the category table operations: reactive reads through RxJava types and blocking varargs
 * writes.
 */
package app.category.cache;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface CategoryDao {
    Flowable getAll();

    Single getById(String id);

    void insert(CategoryEntity... entities);

    void update(CategoryEntity... entities);

    void delete(CategoryEntity... entities);

    void deleteAll();
}
