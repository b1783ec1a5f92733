package app.favorites2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import c5.f_2;

/**
 * Four placeholders: the three SET values, then the WHERE id. Bind order must follow the SQL in
 * b().
 */
public final class FavoritesPageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void d(f_2 statement, Object item) {
        FavoritesPageEntity entity = (FavoritesPageEntity) item;
        String id = entity.pageId;
        if (id == null) {
            statement.i0(1);
        } else {
            statement.p(1, id);
        }
        String name = entity.pageName;
        if (name == null) {
            statement.i0(2);
        } else {
            statement.p(2, name);
        }
        Integer position = entity.position;
        if (position == null) {
            statement.i0(3);
        } else {
            statement.z(position.intValue(), 3);
        }
        // The WHERE clause matches on the same id.
        String whereId = entity.pageId;
        if (whereId == null) {
            statement.i0(4);
        } else {
            statement.p(4, whereId);
        }
    }

    @Override
    public final String b() {
        // The same id goes to SET and WHERE, so an entity rewrites only its own row. OR ABORT
        // stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `_favorites_page_table` SET `id` = ?,`name` = ?,`position` = ? WHERE `id` = ?";
    }

    public FavoritesPageUpdateAdapter(RoomDatabase db) {
        super(db);
    }
}
