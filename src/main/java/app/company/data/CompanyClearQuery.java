package app.company.data;

import androidx.room.g0_2;
import androidx.room.q_2;

/**
 * Removes every company row. SaveCompanyLambda runs this before inserting a new company.
 */
public final class CompanyClearQuery extends g0_2 {
    public CompanyClearQuery(q_2 q) {
        super(q);
    }

    @Override
    public final String b() {
        return "DELETE FROM _company_table_";
    }
}
