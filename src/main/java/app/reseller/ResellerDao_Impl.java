/*
 * Implements the reseller DAO over a RoomDatabase, inserting through InsertAdapter inside a
 * transaction and reading through FindByCompanyCallable wrapped in an Rx Single.
 */
package app.reseller;

import androidx.room.RxRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Single;

public final class ResellerDao_Impl implements ResellerDao {
    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfResellerEntity;

    @Override
    public void insert(final ResellerEntity... data) {
        // If any insert throws, endTransaction runs without setTransactionSuccessful, so the whole
        // batch rolls back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfResellerEntity.insert(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single findByCompanyId(String companyId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM _reseller_table_ WHERE companyId = ?", 1);
        // A null companyId binds NULL, which no row matches, so the Single fails with
        // EmptyResultSetException.
        if (companyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, companyId);
        }
        // The query runs only when the Single is subscribed, not when this method returns.
        return RxRoom.createSingle(new FindByCompanyCallable(this, _statement));
    }

    public ResellerDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfResellerEntity = new InsertAdapter(db);
        new DeleteAdapter(db);
        new UpdateAdapter(db);
        new DeleteAllQuery(db);
        new DeleteByCompanyQuery(db);
    }
}
