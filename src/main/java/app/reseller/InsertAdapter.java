package app.reseller;

import androidx.room.g_2;
import androidx.room.q_2;

import c5.f_2;

public final class InsertAdapter extends g_2<ResellerEntity> {
    public InsertAdapter(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR ABORT stops the statement when a row breaks a table constraint. Placeholders 1 to 7
        // follow this column list.
        return "INSERT OR ABORT INTO `_reseller_table_` (`id`,`companyId`,`email`,`phoneNumber`,`logoUrl`,`name`,`supportText`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 stmt, ResellerEntity value) {
        // Each field is bound at its column's placeholder index. A null field takes the i0 branch
        // instead of p.
        if (value.id == null) {
            stmt.i0(1);
        } else {
            stmt.p(1, value.id);
        }
        if (value.companyId == null) {
            stmt.i0(2);
        } else {
            stmt.p(2, value.companyId);
        }
        if (value.email == null) {
            stmt.i0(3);
        } else {
            stmt.p(3, value.email);
        }
        if (value.phoneNumber == null) {
            stmt.i0(4);
        } else {
            stmt.p(4, value.phoneNumber);
        }
        if (value.logoUrl == null) {
            stmt.i0(5);
        } else {
            stmt.p(5, value.logoUrl);
        }
        if (value.name == null) {
            stmt.i0(6);
        } else {
            stmt.p(6, value.name);
        }
        if (value.supportText == null) {
            stmt.i0(7);
        } else {
            stmt.p(7, value.supportText);
        }
    }
}
