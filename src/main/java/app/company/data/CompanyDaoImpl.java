/*
 * Implements CompanyDao over the company table. A lookup binds a pooled one-argument query and
 * hands it to FindCompanyCallable, which runs only when the returned Single is subscribed. Writes
 * run at once on the caller's thread inside a transaction. CompanyEntity fields map to seven
 * columns, with booleans stored as 1 or 0 and the merchant account list stored as one JSON string.
 * The insertion adapter and the clear statement are built once in the constructor and reused for
 * every call.
 */
package app.company.data;

import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.fonts.TypefaceHelper;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import io.reactivex.Single;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class CompanyDaoImpl implements CompanyDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter insertionAdapter;
    public final CompanyClearQuery clearStatement;
    public final TypefaceHelper gsonConverter = new TypefaceHelper();

    @Override
    public final Single findById(String id) {
        final String _sql = "SELECT * FROM _company_table_ WHERE id = ?";
        // The query comes from Room's pool with one bind slot, and FindCompanyCallable returns it
        // to the pool when it is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds SQL NULL, and `id = NULL` is never true in SQL, so no row matches and
        // the Single fails with EmptyResultSetException.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Nothing is read here; each subscription to the Single runs FindCompanyCallable.call on
        // the same bound statement.
        return RxRoom.createSingle(new FindCompanyCallable(this, _statement));
    }

    @Override
    public final void insertAll(CompanyEntity... companies) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All entities go in one transaction. If any insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back the whole batch. An empty array changes
            // nothing.
            insertionAdapter.insert(companies);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void clear() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it goes back for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    public CompanyDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public final String createQuery() {
                // OR REPLACE makes an insert that clashes with an existing row on a unique key
                // replace that row instead of failing.
                return "INSERT OR REPLACE INTO `_company_table_` (`id`,`name`,`phoneNumber`,`isClosed`,`isRegisterFeature`,`isCustomersFeature`,`merchantAccounts`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement _stmt, Object input) {
                CompanyEntity companyEntity = (CompanyEntity) input;
                String id = companyEntity.id;
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                String name = companyEntity.name;
                if (name == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, name);
                }
                String phoneNumber = companyEntity.phoneNumber;
                if (phoneNumber == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, phoneNumber);
                }
                // Booleans are stored as 1 for true and 0 for false; FindCompanyCallable reads any
                // non-zero value back as true.
                _stmt.bindLong(4, (long) (companyEntity.isClosed ? 1 : 0));
                _stmt.bindLong(5, (long) (companyEntity.isRegisterFeature ? 1 : 0));
                _stmt.bindLong(6, (long) (companyEntity.isCustomersFeature ? 1 : 0));
                gsonConverter.getClass();
                // A new Gson serializes the merchant account list to JSON text, so an empty list
                // becomes []. FindCompanyCallable parses the column back with Gson.
                Gson gson = new Gson();
                String gson2 = gson.toJson(companyEntity.merchantAccounts);
                if (gson2 == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, gson2);
                }
            }
        };
        // Deletion and update adapters are created but not kept.
        new CompanyDeletionAdapter(db);
        // In the update binding, the first seven slots match the insert binding and the eighth
        // repeats the id for the WHERE clause.
        new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint clash abort this statement and undo its own changes.
                return "UPDATE OR ABORT `_company_table_` SET `id` = ?,`name` = ?,`phoneNumber` = ?,`isClosed` = ?,`isRegisterFeature` = ?,`isCustomersFeature` = ?,`merchantAccounts` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement _stmt, Object input) {
                CompanyEntity companyEntity = (CompanyEntity) input;
                String id = companyEntity.id;
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                String name = companyEntity.name;
                if (name == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, name);
                }
                String phoneNumber = companyEntity.phoneNumber;
                if (phoneNumber == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, phoneNumber);
                }
                _stmt.bindLong(4, (long) (companyEntity.isClosed ? 1 : 0));
                _stmt.bindLong(5, (long) (companyEntity.isRegisterFeature ? 1 : 0));
                _stmt.bindLong(6, (long) (companyEntity.isCustomersFeature ? 1 : 0));
                gsonConverter.getClass();
                Gson gson = new Gson();
                String gson2 = gson.toJson(companyEntity.merchantAccounts);
                if (gson2 == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, gson2);
                }
                // Slot 8 is the WHERE id, and it is bound to the same id as slot 1, so an update
                // never changes a row's key.
                String id2 = companyEntity.id;
                if (id2 == null) {
                    _stmt.bindNull(8);
                } else {
                    _stmt.bindString(8, id2);
                }
            }
        };
        this.clearStatement = new CompanyClearQuery(db);
    }
}
