package app.favorites;

import io.reactivex.Single;

/**
 * Favorites page content rows (_favorites_page_content_table_): what each favorites page holds.
 */
public interface FavoritesContentDao {
    Single fetchContent(String favoritesPageId);


    /**
     * This is varargs, so a call may pass no entities, one, or many.
     */
    void saveContents(FavoritesPageContentEntity... favoritesPageContentEntities);


    void clear();

}
