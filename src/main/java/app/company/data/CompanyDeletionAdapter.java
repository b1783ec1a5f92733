package app.company.data;

import androidx.room.f_2;
import androidx.room.q_2;

/**
 * Deletes one row by id. Only slot 1 is bound, so the entity's other fields do not matter.
 */
public final class CompanyDeletionAdapter extends f_2 {
    @Override
    public final void d(c5.f_2 _stmt, Object input) {
        CompanyEntity companyEntity = (CompanyEntity) input;
        String id = companyEntity.id;
        if (id == null) {
            _stmt.i0(1);
        } else {
            _stmt.p(1, id);
        }
    }


    public CompanyDeletionAdapter(q_2 q) {
        super(q);
    }

    @Override
    public final String b() {
        return "DELETE FROM `_company_table_` WHERE `id` = ?";
    }
}
