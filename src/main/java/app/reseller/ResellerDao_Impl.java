package app.reseller;

import androidx.room.e0_2;
import androidx.room.q_2;
import androidx.room.s_2;

public final class ResellerDao_Impl implements ResellerDao {
    public final q_2 __db;
    public final InsertAdapter __insertionAdapterOfResellerEntity;

    @Override
    public void insert(final ResellerEntity... data) {
        // The adapter call and setTransactionSuccessful run between begin and end. endTransaction
        // always runs, even if the adapter throws.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfResellerEntity.f(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ok.a_2 findByCompanyId(String companyId) {
        // In SQL, `companyId = ?` is never true for NULL, so a null companyId matches no row.
        s_2 _statement = s_2.c(1, "SELECT * FROM _reseller_table_ WHERE companyId = ?");
        if (companyId == null) {
            _statement.i0(1);
        } else {
            _statement.p(1, companyId);
        }
        return e0_2.b(new FindByCompanyCallable(this, _statement));
    }

    public ResellerDao_Impl(q_2 db) {
        this.__db = db;
        this.__insertionAdapterOfResellerEntity = new InsertAdapter(db);
        new DeleteAdapter(db);
        new UpdateAdapter(db);
        new DeleteAllQuery(db);
        new DeleteByCompanyQuery(db);
    }
}
