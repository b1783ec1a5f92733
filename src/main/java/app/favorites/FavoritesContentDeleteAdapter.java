package app.favorites;

import androidx.room.f_2;
import androidx.room.q_2;

import sqlite.SqlStatement;

/**
 * Deletes one content row by id. Only the entity's entryId is bound, as parameter 1.
 */
public final class FavoritesContentDeleteAdapter extends f_2 {
    public FavoritesContentDeleteAdapter(final q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `_favorites_page_content_table_` WHERE `id` = ?";
    }

    @Override
    public final void d(SqlStatement statement, Object obj) {
        statement.bindLong(((FavoritesPageContentEntity) obj).entryId, 1);
    }
}
