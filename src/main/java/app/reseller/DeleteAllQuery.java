package app.reseller;

import androidx.room.g0_2;
import androidx.room.q_2;

public final class DeleteAllQuery extends g0_2 {
    public DeleteAllQuery(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Takes no arguments and removes every row.
        return "DELETE FROM _reseller_table_";
    }
}
