/*
 * Implements the tax-rate DAO on Room. Writes run synchronously on the caller's thread: each one
 * asserts it is not inside a suspending transaction, opens a transaction, runs an adapter or
 * shared statement, and marks success so that endTransaction commits. Any exception skips that
 * mark, and the transaction rolls back. Reads build a RoomSQLiteQuery and hand it to a callable
 * that RxRoom runs lazily, as a Single for one id or as Flowables that watch _tax_rate_table_ and
 * query again after each change.
 */
package app.taxrate;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Flowable;
import io.reactivex.Single;

import dates.DateConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class TaxRateDao_Impl implements TaxRateDao {
    public final DeleteAdapter deleteAdapter;
    public final DeleteAllStatement deleteAllAdapter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final DateConverter converters = new DateConverter();
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public TaxRateDao_Impl(RoomDatabase database) {
        this.database = database;
        // Binds the five columns in the order of createQuery's column list; changing one means
        // changing the other.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                TaxRateEntity taxRateEntity = (TaxRateEntity) obj;
                String id = taxRateEntity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String name = taxRateEntity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // The float widens to a double for binding: 0.07f is stored as about
                // 0.07000000029802322 and reads back as 0.07f through getFloat.
                statement.bindDouble(3, taxRateEntity.rateValue);
                statement.bindLong(4, taxRateEntity.sortOrder);
                TaxRateDao_Impl.this.converters.getClass();
                // updatedAt is stored as the long DateConverter returns; a null result binds NULL
                // in column 5.
                Long timestamp = DateConverter.toTimestamp(taxRateEntity.updatedAt);
                if (timestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp);
                }
            }

            @Override
            public final String createQuery() {
                // OR REPLACE makes inserting an entity that clashes with an existing row on a
                // unique key overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `_tax_rate_table_` (`id`,`name`,`rateValue`,`sortOrder`,`updatedAt`) VALUES (?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new DeleteAdapter(database);
        // Parameters 1 to 5 set every column and parameter 6 picks the row, so a row is matched by
        // its current id and rewritten whole.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                TaxRateEntity taxRateEntity = (TaxRateEntity) obj;
                String id = taxRateEntity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String name = taxRateEntity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                statement.bindDouble(3, taxRateEntity.rateValue);
                statement.bindLong(4, taxRateEntity.sortOrder);
                TaxRateDao_Impl.this.converters.getClass();
                Long timestamp = DateConverter.toTimestamp(taxRateEntity.updatedAt);
                if (timestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp);
                }
                // The id again, for the WHERE clause.
                String whereId = taxRateEntity.id;
                if (whereId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, whereId);
                }
            }

            @Override
            public final String createQuery() {
                // OR ABORT fails the statement on a constraint violation; the caller's transaction
                // then ends without success and rolls back.
                return "UPDATE OR ABORT `_tax_rate_table_` SET `id` = ?,`name` = ?,`rateValue` = ?,`sortOrder` = ?,`updatedAt` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllAdapter = new DeleteAllStatement(database);
    }

    @Override
    public final void deleteAll() {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        DeleteAllStatement deleteAllStatement = this.deleteAllAdapter;
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it returns to Room even if the delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public final void insert(TaxRateEntity... taxRateEntityArr) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All entities go in one transaction, so one failing insert rolls back the others too.
            this.insertAdapter.insert(taxRateEntityArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Single<TaxRateEntity> findById(String id) {
        // The query is bound now but runs only when the Single is subscribed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _tax_rate_table_ WHERE id = ?", 1);
        query.bindString(1, id);
        return RxRoom.createSingle(new FindByIdCallable(this, query));
    }

    @Override
    public final void delete(TaxRateEntity... taxRateEntityArr) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entity; entities with no matching row delete
            // nothing without error, and the count it returns is dropped.
            this.deleteAdapter.handleMultiple(taxRateEntityArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(TaxRateEntity... taxRateEntityArr) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the UPDATE once per entity; an entity whose id has no row changes nothing and
            // raises no error.
            this.updateAdapter.handleMultiple(taxRateEntityArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Flowable<List<TaxRateEntity>> getAll() {
        // false means the query does not run inside a transaction; the table-name array is what
        // RxRoom watches for invalidation.
        return RxRoom.createFlowable(this.database, false, new String[]{"_tax_rate_table_"}, new GetAllCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM _tax_rate_table_", 0)));
    }

    @Override
    public final Flowable<List<TaxRateEntity>> findByIds(List<String> list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM _tax_rate_table_ WHERE id IN(");
        // One placeholder per id.
        androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // The argument count equals the id count: three ids give IN(?,?,?) with three arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), list.size() + 0);
        // Indexes start at 1 and follow list order; a null id binds NULL, which never matches IN.
        int i = 1;
        for (String id : list) {
            if (id == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, id);
            }
            i++;
        }
        return RxRoom.createFlowable(this.database, false, new String[]{"_tax_rate_table_"}, new FindByIdsCallable(this, query));
    }
}
