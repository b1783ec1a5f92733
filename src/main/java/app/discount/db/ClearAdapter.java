/*
 * Gives Room a reusable statement that deletes every row of the discount table;
 * DiscountDaoImpl.clear acquires and releases it around each use.
 */
package app.discount.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ClearAdapter extends SharedSQLiteStatement {

    public ClearAdapter(RoomDatabase db) {
        super(db);
    }

    @java.lang.Override
    public java.lang.String createQuery() {
        return "DELETE FROM _discount_table_";
    }
}
