package app.favorites2;

import kk.i_2;

import ok.a_2;

/**
 * Data access for the favorites page table. insertAll writes with INSERT OR REPLACE.
 */
public interface FavoritesPageDao {
    i_2 getAll();

    void insertAll(FavoritesPageEntity... pages);

    a_2 getById(String id);

    void clear();
}
