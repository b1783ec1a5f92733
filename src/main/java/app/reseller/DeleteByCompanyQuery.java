/*
 * Room shared statement that deletes all reseller rows whose companyId equals the single bound
 * placeholder.
 */
package app.reseller;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteByCompanyQuery extends SharedSQLiteStatement {
    public DeleteByCompanyQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM _reseller_table_ WHERE companyId = ?";
    }
}
