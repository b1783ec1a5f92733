package app.logging;

import androidx.room.RoomDatabase;
import androidx.room.f_2;

public final class LogDeleteAdapter extends f_2 {

    public LogDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Only logId identifies the row. The entity's other fields are ignored.
        return "DELETE FROM `_log_table_` WHERE `id` = ?";
    }

    @Override
    public final void d(c5.f_2 statement, Object entity) {
        statement.z(((LogEntity) entity).logId, 1);
    }
}
