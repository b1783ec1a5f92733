package app.company.data;

import androidx.room.e0_2;
import androidx.room.g_2;
import androidx.room.q_2;
import androidx.room.s_2;

import app.fonts.TypefaceHelper;

import c5.f_2;

import com.google.gson.Gson;

import ok.a_2;

public final class CompanyDaoImpl implements CompanyDao {
    public final q_2 db;
    public final g_2 insertionAdapter;
    public final CompanyClearQuery clearStatement;
    public final TypefaceHelper gsonConverter = new TypefaceHelper();

    @Override
    public final a_2 findById(String id) {
        // The id is bound, never spliced into the SQL. A null id binds NULL, and "id = NULL"
        // matches no row.
        final String _sql = "SELECT * FROM _company_table_ WHERE id = ?";
        final s_2 _statement = s_2.c(1, _sql);
        if (id == null) {
            _statement.i0(1);
        } else {
            _statement.p(1, id);
        }
        return e0_2.b(new FindCompanyCallable(this, _statement));
    }

    @Override
    public final void insertAll(CompanyEntity... companies) {
        // All companies are written in one transaction. If a write throws,
        // setTransactionSuccessful is skipped and endTransaction discards the whole batch.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.f(companies);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void clear() {
        db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in finally, so it
        // is returned even when the delete throws.
        f_2 _stmt = clearStatement.a();
        db.beginTransaction();
        try {
            _stmt.r();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.c(_stmt);
        }
    }

    public CompanyDaoImpl(q_2 q) {
        this.db = q;
        this.insertionAdapter = new g_2(q) {
            @Override
            public final String b() {
                // OR REPLACE means a row with the same id is overwritten, so saving one company
                // twice leaves one row.
                return "INSERT OR REPLACE INTO `_company_table_` (`id`,`name`,`phoneNumber`,`isClosed`,`isRegisterFeature`,`isCustomersFeature`,`merchantAccounts`) VALUES (?,?,?,?,?,?,?)";
            }

            // Bind slots 1 to 7 follow the column order written in the INSERT text. Reordering
            // either one mismatches the columns.
            @Override
            public final void d(f_2 _stmt, Object input) {
                CompanyEntity companyEntity = (CompanyEntity) input;
                String id = companyEntity.id;
                if (id == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.p(1, id);
                }
                String name = companyEntity.name;
                if (name == null) {
                    _stmt.i0(2);
                } else {
                    _stmt.p(2, name);
                }
                String phoneNumber = companyEntity.phoneNumber;
                if (phoneNumber == null) {
                    _stmt.i0(3);
                } else {
                    _stmt.p(3, phoneNumber);
                }
                // Booleans are stored as 1 or 0, and FindCompanyCallable reads any non-zero value
                // as true.
                _stmt.z((long) (companyEntity.isClosed ? 1 : 0), 4);
                _stmt.z((long) (companyEntity.isRegisterFeature ? 1 : 0), 5);
                _stmt.z((long) (companyEntity.isCustomersFeature ? 1 : 0), 6);
                gsonConverter.getClass();
                Gson gson = new Gson();
                // The merchant account list is stored as JSON text in one column. An empty list
                // becomes "[]".
                String gson2 = gson.toJson(companyEntity.merchantAccounts);
                if (gson2 == null) {
                    _stmt.i0(7);
                } else {
                    _stmt.p(7, gson2);
                }
            }
        };
        // Deletion and update adapters are created but not kept.
        new CompanyDeletionAdapter(q);
        new androidx.room.f_2(q) {
            @Override
            public final String b() {
                // Slot 8 binds the id again for the WHERE clause. Both come from the same entity,
                // so this update never changes a row's id.
                return "UPDATE OR ABORT `_company_table_` SET `id` = ?,`name` = ?,`phoneNumber` = ?,`isClosed` = ?,`isRegisterFeature` = ?,`isCustomersFeature` = ?,`merchantAccounts` = ? WHERE `id` = ?";
            }

            @Override
            public final void d(f_2 _stmt, Object input) {
                CompanyEntity companyEntity = (CompanyEntity) input;
                String id = companyEntity.id;
                if (id == null) {
                    _stmt.i0(1);
                } else {
                    _stmt.p(1, id);
                }
                String name = companyEntity.name;
                if (name == null) {
                    _stmt.i0(2);
                } else {
                    _stmt.p(2, name);
                }
                String phoneNumber = companyEntity.phoneNumber;
                if (phoneNumber == null) {
                    _stmt.i0(3);
                } else {
                    _stmt.p(3, phoneNumber);
                }
                _stmt.z((long) (companyEntity.isClosed ? 1 : 0), 4);
                _stmt.z((long) (companyEntity.isRegisterFeature ? 1 : 0), 5);
                _stmt.z((long) (companyEntity.isCustomersFeature ? 1 : 0), 6);
                gsonConverter.getClass();
                Gson gson = new Gson();
                String gson2 = gson.toJson(companyEntity.merchantAccounts);
                if (gson2 == null) {
                    _stmt.i0(7);
                } else {
                    _stmt.p(7, gson2);
                }
                String id2 = companyEntity.id;
                if (id2 == null) {
                    _stmt.i0(8);
                } else {
                    _stmt.p(8, id2);
                }
            }
        };
        this.clearStatement = new CompanyClearQuery(q);
    }
}
