package app.reseller;

import androidx.room.f_2;
import androidx.room.q_2;

public final class UpdateAdapter extends f_2<ResellerEntity> {
    public UpdateAdapter(q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Placeholders 1 to 7 are the SET values in column order, and placeholder 8 is the WHERE
        // key.
        return "UPDATE OR ABORT `_reseller_table_` SET `id` = ?,`companyId` = ?,`email` = ?,`phoneNumber` = ?,`logoUrl` = ?,`name` = ?,`supportText` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(c5.f_2 stmt, ResellerEntity value) {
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
        // Index 8 repeats id for the WHERE clause. Because id is also set to the same value, the
        // row keeps its key.
        if (value.id == null) {
            stmt.i0(8);
        } else {
            stmt.p(8, value.id);
        }
    }
}
