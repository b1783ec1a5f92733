package app.logging;

import androidx.room.RoomDatabase;
import androidx.room.g0_2;

public final class LogDeleteAllQuery extends g0_2 {
    public LogDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // Empties the whole table, across every logReportId.
        return "DELETE FROM _log_table_";
    }
}
