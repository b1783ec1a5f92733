/*
 * Declares favorites page access: a changing list of all pages, bulk insert, lookup by id, and
 * clearing the table.
 */
package app.favorites2;

import io.reactivex.Flowable;

import io.reactivex.Single;

public interface FavoritesPageDao {
    Flowable getAll();

    void insertAll(FavoritesPageEntity... pages);

    Single getById(String id);

    void clear();
}
