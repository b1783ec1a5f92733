package app.reseller;

import androidx.room.g0_2;
import androidx.room.q_2;

public final class DeleteByCompanyQuery extends g0_2 {
    public DeleteByCompanyQuery(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // One placeholder, for companyId.
        return "DELETE FROM _reseller_table_ WHERE companyId = ?";
    }
}
