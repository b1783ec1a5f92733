/*
 * Gives Room the insert SQL for the favorites page table and binds each entity's fields into it.
 * FavoritesPageDaoImpl.insertAll passes its whole array through this adapter inside one
 * transaction.
 */
package app.favorites2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Bind positions 1 to 3 must follow the column order id, name, position in the SQL from createQuery().
 */
public final class FavoritesPageInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        FavoritesPageEntity entity = (FavoritesPageEntity) item;
        String id = entity.pageId;
        // A null field becomes SQL NULL rather than throwing, so binding accepts any entity.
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
            // The int is widened to long because bindLong takes a 64-bit value; for example, 7
            // binds as 7L.
            statement.bindLong(3, position.intValue());
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE resolves a uniqueness conflict by deleting the old row and inserting this
        // one, so re-inserting a page replaces it instead of failing.
        return "INSERT OR REPLACE INTO `_favorites_page_table` (`id`,`name`,`position`) VALUES (?,?,?)";
    }

    public FavoritesPageInsertAdapter(RoomDatabase db) {
        super(db);
    }
}
