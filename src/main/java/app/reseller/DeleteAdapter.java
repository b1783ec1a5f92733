package app.reseller;

import androidx.room.f_2;
import androidx.room.q_2;

public final class DeleteAdapter extends f_2<ResellerEntity> {
    public DeleteAdapter(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Matches rows on id alone. A null id matches no row, because NULL never equals.
        return "DELETE FROM `_reseller_table_` WHERE `id` = ?";
    }

    @Override
    public final void d(c5.f_2 stmt, ResellerEntity value) {
        if (value.id == null) {
            stmt.i0(1);
        } else {
            stmt.p(1, value.id);
        }
    }
}
