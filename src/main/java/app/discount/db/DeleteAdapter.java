package app.discount.db;

import androidx.room.f_2;
import androidx.room.q_2;

/**
 * Binds only the id, so a row is deleted by id alone. The name, unit and value of the entity
 * passed in play no part.
 */
public final class DeleteAdapter extends f_2 {

    public DeleteAdapter(q_2 database) {
        super(database);
    }

    @java.lang.Override
    public void d(c5.f_2 statement, java.lang.Object data) {
        DiscountEntity local = ((DiscountEntity) (data));
        if (local.discountId == null) {
            statement.i0(1);
        } else {
            statement.p(1, local.discountId);
        }
    }

    @java.lang.Override
    public java.lang.String b() {
        return "DELETE FROM `_discount_table_` WHERE `id` = ?";
    }
}
