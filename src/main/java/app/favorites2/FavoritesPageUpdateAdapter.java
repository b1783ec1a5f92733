/*
 * Gives Room the update SQL that rewrites all three columns of the row matching an entity's id,
 * and binds that entity into it.
 */
package app.favorites2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Four placeholders: the three SET values, then the WHERE id. Bind order must follow the SQL in
 * createQuery().
 */
public final class FavoritesPageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        FavoritesPageEntity entity = (FavoritesPageEntity) item;
        // Position 1 is the new id in SET. It comes from the same field as position 4, so an
        // update never changes a row's id.
        String id = entity.pageId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String name = entity.pageName;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        Integer position = entity.position;
        if (position == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, position.intValue());
        }
        // The WHERE clause matches on the same id.
        String whereId = entity.pageId;
        if (whereId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, whereId);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its changes. An id
        // with no matching row updates nothing. For id "a", name "Home" and position 2, the bound
        // values are ("a", "Home", 2, "a").
        return "UPDATE OR ABORT `_favorites_page_table` SET `id` = ?,`name` = ?,`position` = ? WHERE `id` = ?";
    }

    public FavoritesPageUpdateAdapter(RoomDatabase db) {
        super(db);
    }
}
