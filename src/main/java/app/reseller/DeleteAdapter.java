/*
 * Builds and binds a Room statement that deletes one reseller row matched by its id.
 */
package app.reseller;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<ResellerEntity> {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `_reseller_table_` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ResellerEntity value) {
        // A null id binds SQL NULL, and `id = NULL` is never true, so no row is deleted.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
    }
}
