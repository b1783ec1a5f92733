/*
 * Storage contract for favorites page content: fetch a page's content by its id, save several
 * records at once, and clear.
 */
package app.favorites;

import io.reactivex.Single;

public interface FavoritesPageDao {
    Single fetchContent(String favoritesPageId);


    void saveContents(FavoritesPageContentEntity... favoritesPageContentEntities);


    void clear();

}
