/*
 * Supplies the delete-by-id SQL and binds an entity's id as its only parameter.
 */
package app.favorites2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoritesPageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `_favorites_page_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        String id = ((FavoritesPageEntity) item).pageId;
        // A null id binds SQL NULL, and since id = NULL is never true, that entity deletes
        // nothing.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
    }

    public FavoritesPageDeleteAdapter(RoomDatabase db) {
        super(db);
    }
}
