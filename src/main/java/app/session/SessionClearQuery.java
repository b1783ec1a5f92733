/*
 * Supplies the statement that deletes every session row; SessionDaoImpl keeps one instance so
 * clear can reuse it.
 */
package app.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SessionClearQuery extends SharedSQLiteStatement {
    public SessionClearQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM _session_table_";
    }
}
