/*
 * Implements discount table access on top of Room. Each write runs a prepared adapter inside its
 * own transaction, and each read binds a RoomSQLiteQuery and hands it to a callable that RxRoom
 * runs as a Single or a Flowable. The constructor builds four adapters, and every later call
 * reuses them. The insert and update adapters bind id, name, unit and value in column order,
 * converting the DiscountType unit to and from the strings CENTS and PERCENT through the two
 * static helpers.
 */
package app.discount.db;

import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import io.reactivex.Flowable;

import app.model.DiscountType;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Single;

public final class DiscountDaoImpl implements DiscountDao {

    public final EntityInsertionAdapter __insertionAdapterOfDiscountEntity;

    public final DeleteAdapter __deletionAdapterOfDiscountEntity;

    public final EntityDeletionOrUpdateAdapter __updateAdapterOfDiscountEntity;

    public final ClearAdapter __preparedStmtOfClear;

    public final RoomDatabase database;

    /**
     * Maps a unit to the text stored in the unit column. Null maps to null, so the column is bound
     * as NULL. An enum constant other than the two handled throws IllegalArgumentException. The
     * dao argument is only null-checked through getClass.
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
     * Reverse of unitToString. "PERCENT" gives PERCENT, "CENTS" gives CENTS and null gives null.
     * Any other text, including a different letter case such as "cents", throws
     * IllegalArgumentException, so unexpected stored data surfaces as an error while rows are
     * read.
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

    public DiscountDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // Bind positions 1 to 4 follow the column list of the INSERT below; a null id, name or
        // unit becomes SQL NULL.
        this.__insertionAdapterOfDiscountEntity = new EntityInsertionAdapter(database) {
            @java.lang.Override
            public final void bind(SupportSQLiteStatement statement, java.lang.Object data) {
                DiscountEntity entity = (DiscountEntity) data;
                if (entity.discountId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.discountId);
                }
                if (entity.discountName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.discountName);
                }
                String _tmp = DiscountDaoImpl.unitToString(DiscountDaoImpl.this, entity.discountUnit);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // The int value is widened to a long for binding, with no loss.
                statement.bindLong(4, entity.discountValue);
            }

            @java.lang.Override
            public java.lang.String createQuery() {
                // OR REPLACE makes an insert with an id that already exists overwrite that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `_discount_table_` (`id`,`name`,`unit`,`value`) VALUES (?,?,?,?)";
            }
        };
        this.__deletionAdapterOfDiscountEntity = new DeleteAdapter(database);
        // Binds the same four columns as the insert, then binds the id again at position 5 for the
        // WHERE clause.
        this.__updateAdapterOfDiscountEntity = new EntityDeletionOrUpdateAdapter(database) {
            @java.lang.Override
            public final void bind(SupportSQLiteStatement statement, java.lang.Object data) {
                DiscountEntity entity = (DiscountEntity) data;
                if (entity.discountId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.discountId);
                }
                if (entity.discountName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.discountName);
                }
                String _tmp = DiscountDaoImpl.unitToString(DiscountDaoImpl.this, entity.discountUnit);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.discountValue);
                // Position 5 carries the same id as position 1, so an update can change name, unit
                // and value but never moves a row to a different id.
                if (entity.discountId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.discountId);
                }
            }

            @java.lang.Override
            public java.lang.String createQuery() {
                // OR ABORT fails the statement on a constraint conflict; the exception skips
                // setTransactionSuccessful in update, so the whole batch rolls back.
                return "UPDATE OR ABORT `_discount_table_` SET `id` = ?,`name` = ?,`unit` = ?,`value` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfClear = new ClearAdapter(database);
    }

    @java.lang.Override
    public void clear() {
        // Throws if called while a suspending transaction is active, before any statement is
        // acquired.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released in finally,
        // so it goes back to the adapter even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if executeUpdateDelete returns; if it throws, endTransaction rolls the
            // delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @java.lang.Override
    public void delete(DiscountEntity... discount) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity within this one transaction, so
            // deleting three entities removes all three or, on failure, none of them.
            this.__deletionAdapterOfDiscountEntity.handleMultiple(discount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @java.lang.Override
    public void insert(DiscountEntity... discount) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities go in one transaction: if the third of three inserts throws, the first
            // two are rolled back as well.
            this.__insertionAdapterOfDiscountEntity.insert(discount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @java.lang.Override
    public void update(DiscountEntity... discount) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each entity updates the row that matches its id; an id with no stored row changes
            // nothing and raises no error.
            this.__updateAdapterOfDiscountEntity.handleMultiple(discount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @java.lang.Override
    public Single findById(java.lang.String id) {
        final java.lang.String _sql = "SELECT * FROM _discount_table_ WHERE id = ?";
        // Takes a pooled query sized for one argument; the callable keeps it and releases it when
        // finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, id);
        return RxRoom.createSingle(new DiscountByIdCallable(this, _statement));
    }

    @java.lang.Override
    public Single findByIds(ArrayList ids) {
        // For three ids this becomes SELECT * FROM _discount_table_ WHERE id IN (?,?,?), with
        // appendPlaceholders writing the comma-separated question marks.
        java.lang.StringBuilder _sb = new java.lang.StringBuilder("SELECT * FROM _discount_table_ WHERE id IN (");
        final int _inputSize = ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final java.lang.String _sql = _sb.toString();
        // One binding per placeholder; an empty list gives IN () with no arguments.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Bind positions start at 1 and follow list order. A null id is bound as NULL, and under
        // IN it matches no row.
        for (java.lang.String _item : (ArrayList<java.lang.String>) ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The rows come back in whatever order the database returns them, not in the order of ids.
        return RxRoom.createSingle(new DiscountsByIdsCallable(this, _statement));
    }

    @java.lang.Override
    public Flowable getAll() {
        final java.lang.String _sql = "SELECT * FROM _discount_table_";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing the table makes RxRoom re-run the query and emit a fresh list each time that
        // table is invalidated; false means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, new java.lang.String[]{"_discount_table_"}, new AllDiscountsCallable(this, _statement));
    }
}
