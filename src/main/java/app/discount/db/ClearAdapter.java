package app.discount.db;

import androidx.room.g0_2;
import androidx.room.q_2;

/**
 * Shared statement that removes every discount row. It is used by DiscountDaoImpl.clear.
 */
public final class ClearAdapter extends g0_2 {

    public ClearAdapter(q_2 db) {
        super(db);
    }

    @java.lang.Override
    public java.lang.String b() {
        return "DELETE FROM _discount_table_";
    }
}
