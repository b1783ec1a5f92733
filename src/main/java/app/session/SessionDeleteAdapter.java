/*
 * Deletes one session row chosen by id; bind fills the single placeholder from the entity's id, so
 * no other field affects which row is removed.
 */
package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SessionDeleteAdapter extends EntityDeletionOrUpdateAdapter<SessionEntity> {
    @Override
    public String createQuery() {
        return "DELETE FROM `_session_table_` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SessionEntity entity) {
        statement.bindLong(1, entity.id);
    }

    public SessionDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }
}
