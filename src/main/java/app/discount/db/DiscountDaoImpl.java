package app.discount.db;

import androidx.room.e0_2;
import androidx.room.f_2;
import androidx.room.g_2;
import androidx.room.q_2;
import androidx.room.s_2;

import hh.n_2;

import java.util.ArrayList;

import kk.i_2;

import app.model.DiscountType;

public final class DiscountDaoImpl implements DiscountDao {

    public final g_2 __insertionAdapterOfDiscountEntity;

    public final DeleteAdapter __deletionAdapterOfDiscountEntity;

    public final f_2 __updateAdapterOfDiscountEntity;

    public final ClearAdapter __preparedStmtOfClear;

    public final q_2 database;

    /**
     * Turns a unit into the text kept in the unit column. A null unit gives null, and any other
     * constant throws, so a new DiscountType needs a case here and in unitFromString.
     */
    public static String unitToString(DiscountDaoImpl dao, DiscountType unit) {
        dao.getClass();
        String value;
        if (unit == null) {
            value = null;
        } else {
            switch (unit) {
                case CENTS:
                    value = "CENTS";
                    break;
                case PERCENT:
                    value = "PERCENT";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + unit);
            }
        }
        return value;
    }

    /**
     * Reverse of unitToString. Matching is exact and case-sensitive: stored text other than
     * "PERCENT" or "CENTS" throws rather than falling back to a default, and a null column gives a
     * null unit.
     */
    public static DiscountType unitFromString(DiscountDaoImpl dao, String value) {
        dao.getClass();
        DiscountType unit;
        if (value == null) {
            unit = null;
        } else if (!value.equals("PERCENT")) {
            if (!value.equals("CENTS")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
            }
            unit = DiscountType.CENTS;
        } else {
            unit = DiscountType.PERCENT;
        }
        return unit;
    }

    public DiscountDaoImpl(q_2 database) {
        super();
        this.database = database;
        // Binds id, name, unit and value to placeholders 1 to 4 in column order. INSERT OR REPLACE
        // means a row that conflicts with an inserted one is replaced instead of failing the
        // batch.
        this.__insertionAdapterOfDiscountEntity = new g_2(database) {
            @java.lang.Override
            public final void d(c5.f_2 statement, java.lang.Object data) {
                DiscountEntity entity = (DiscountEntity) data;
                if (entity.discountId == null) {
                    statement.i0(1);
                } else {
                    statement.p(1, entity.discountId);
                }
                if (entity.discountName == null) {
                    statement.i0(2);
                } else {
                    statement.p(2, entity.discountName);
                }
                String _tmp = DiscountDaoImpl.unitToString(DiscountDaoImpl.this, entity.discountUnit);
                if (_tmp == null) {
                    statement.i0(3);
                } else {
                    statement.p(3, _tmp);
                }
                statement.z(entity.discountValue, 4);
            }

            @java.lang.Override
            public java.lang.String b() {
                return "INSERT OR REPLACE INTO `_discount_table_` (`id`,`name`,`unit`,`value`) VALUES (?,?,?,?)";
            }
        };
        this.__deletionAdapterOfDiscountEntity = new DeleteAdapter(database);
        // Binds the four SET values, then binds the id again at index 5 for the WHERE clause. With
        // OR ABORT, a constraint conflict aborts the statement and the transaction rolls back.
        this.__updateAdapterOfDiscountEntity = new f_2(database) {
            @java.lang.Override
            public final void d(c5.f_2 statement, java.lang.Object data) {
                DiscountEntity entity = (DiscountEntity) data;
                if (entity.discountId == null) {
                    statement.i0(1);
                } else {
                    statement.p(1, entity.discountId);
                }
                if (entity.discountName == null) {
                    statement.i0(2);
                } else {
                    statement.p(2, entity.discountName);
                }
                String _tmp = DiscountDaoImpl.unitToString(DiscountDaoImpl.this, entity.discountUnit);
                if (_tmp == null) {
                    statement.i0(3);
                } else {
                    statement.p(3, _tmp);
                }
                statement.z(entity.discountValue, 4);
                // The WHERE id comes from the same entity as the SET id, so an update never moves
                // a row to a new id. It only rewrites the name, unit and value of the row with
                // that id.
                if (entity.discountId == null) {
                    statement.i0(5);
                } else {
                    statement.p(5, entity.discountId);
                }
            }

            @java.lang.Override
            public java.lang.String b() {
                return "UPDATE OR ABORT `_discount_table_` SET `id` = ?,`name` = ?,`unit` = ?,`value` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfClear = new ClearAdapter(database);
    }

    /**
     * Removes every row in one transaction. The shared statement is handed back in finally,
     * whether or not the delete succeeded.
     */
    @java.lang.Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        final c5.f_2 _stmt = this.__preparedStmtOfClear.a();
        this.database.beginTransaction();
        try {
            _stmt.r();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfClear.c(_stmt);
        }
    }

    /**
     * The whole batch runs in one transaction. If any entity fails, setTransactionSuccessful is
     * skipped and ending the transaction discards every change in the batch.
     */
    @java.lang.Override
    public void delete(DiscountEntity... discount) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__deletionAdapterOfDiscountEntity.f(discount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same all-or-nothing batch rule as delete: one failing entity leaves none of the batch
     * inserted.
     */
    @java.lang.Override
    public void insert(DiscountEntity... discount) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfDiscountEntity.f(discount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same all-or-nothing batch rule: one failing entity leaves none of the batch updated.
     */
    @java.lang.Override
    public void update(DiscountEntity... discount) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__updateAdapterOfDiscountEntity.f(discount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Binds the id now, but the query only runs in DiscountByIdCallable. An id with no matching
     * row gives an error rather than a null entity.
     */
    @java.lang.Override
    public ok.a_2 findById(java.lang.String id) {
        final java.lang.String _sql = "SELECT * FROM _discount_table_ WHERE id = ?";
        final s_2 _statement = s_2.c(1, _sql);
        _statement.p(1, id);
        return e0_2.b(new DiscountByIdCallable(this, _statement));
    }

    /**
     * There is one bound argument per id, numbered from 1. A null id binds SQL NULL, which never
     * matches under IN, so it adds no row.
     */
    @java.lang.Override
    public ok.a_2 findByIds(ArrayList ids) {
        java.lang.StringBuilder _sb = n_2.b("SELECT * FROM _discount_table_ WHERE id IN (");
        final int _inputSize = ids.size();
        a5.a_2.i(_inputSize, _sb);
        _sb.append(")");
        final java.lang.String _sql = _sb.toString();
        final int _argCount = 0 + _inputSize;
        final s_2 _statement = s_2.c(_argCount, _sql);
        int _argIndex = 1;
        for (java.lang.String _item : (ArrayList<java.lang.String>) ids) {
            if (_item == null) {
                _statement.i0(_argIndex);
            } else {
                _statement.p(_argIndex, _item);
            }
            _argIndex++;
        }
        return e0_2.b(new DiscountsByIdsCallable(this, _statement));
    }

    /**
     * The table name passed alongside the query ties the returned stream to changes in
     * _discount_table_.
     */
    @java.lang.Override
    public i_2 getAll() {
        final java.lang.String _sql = "SELECT * FROM _discount_table_";
        final s_2 _statement = s_2.c(0, _sql);
        return e0_2.a(this.database, false, new java.lang.String[]{"_discount_table_"}, new AllDiscountsCallable(this, _statement));
    }
}
