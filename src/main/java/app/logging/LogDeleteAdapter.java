/*
 * Deletes log rows by id: bind writes each entity's logId into the single placeholder of the
 * DELETE statement.
 */
package app.logging;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LogDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public LogDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `_log_table_` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only logId is read, so an entity whose other fields differ from the stored row still
        // deletes it.
        statement.bindLong(1, ((LogEntity) entity).logId);
    }
}
