/*
 * Room shared statement that deletes every row of the company table; CompanyDaoImpl.clear acquires
 * it, runs it inside a transaction and releases it.
 */
package app.company.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class CompanyClearQuery extends SharedSQLiteStatement {
    public CompanyClearQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM _company_table_";
    }
}
