/*
 * A Room deletion adapter that removes a favorites-page content row by matching the entity's
 * entryId against the id primary-key column; the entity's other fields are not bound.
 */
package app.favorites;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoritesContentDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public FavoritesContentDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `_favorites_page_content_table_` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        statement.bindLong(1, ((FavoritesPageContentEntity) obj).entryId);
    }
}
