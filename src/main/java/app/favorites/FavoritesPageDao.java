package app.favorites;

import query.QueryResult;

public interface FavoritesPageDao {
    QueryResult fetchContent(String favoritesPageId);


    /**
     * This is varargs, so a call may pass no entities, one, or many.
     */
    void saveContents(FavoritesPageContentEntity... favoritesPageContentEntities);


    void clear();

}
