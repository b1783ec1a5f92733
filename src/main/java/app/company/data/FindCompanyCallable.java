/*
 * Runs the company lookup that CompanyDaoImpl.findById prepares and maps the first matching row
 * into a CompanyEntity. RxRoom calls call() on each subscription. The bound query stays owned by
 * this object and goes back to Room's pool only in finalize, so every subscription until then can
 * re-run it.
 */
package app.company.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

import merchant.CompanyMerchantAccountListToken;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FindCompanyCallable implements Callable {
    public final CompanyDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public final Object call() {
        // No cancellation signal is passed, and the cursor is closed in finally even when mapping
        // throws.
        final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            // All column indexes are resolved before any value is read, and a missing column
            // throws IllegalArgumentException.
            int id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int phone = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            int closed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            int marketeer = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisterFeature");
            int customers = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomersFeature");
            int merchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantAccounts");
            CompanyEntity companyEntity = null;
            // Only the first row is mapped; any further rows are left unread.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                if (_cursor.isNull(id)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(id);
                }
                String _tmpName;
                if (_cursor.isNull(name)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(name);
                }
                String _tmpPhoneNumber;
                if (_cursor.isNull(phone)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(phone);
                }
                // Any non-zero integer reads as true, matching the 1 or 0 that the insert adapter
                // writes.
                boolean _tmpIsClosed = _cursor.getInt(closed) != 0;
                boolean _tmpIsRegisterFeature = _cursor.getInt(marketeer) != 0;
                boolean _tmpIsCustomersFeature = _cursor.getInt(customers) != 0;
                String merchant2;
                if (_cursor.isNull(merchant)) {
                    merchant2 = null;
                } else {
                    merchant2 = _cursor.getString(merchant);
                }
                dao.gsonConverter.getClass();
                List merchantAccounts;
                // A NULL column yields an empty list; otherwise Gson parses the JSON using the
                // type that CompanyMerchantAccountListToken supplies.
                if (merchant2 == null) {
                    merchantAccounts = EmptyList.INSTANCE;
                } else {
                    Gson gson = new Gson();
                    Type type = new CompanyMerchantAccountListToken().getType();
                    merchantAccounts = (List) gson.fromJson(merchant2, type);
                }
                // A null id, name or phone number read above makes this constructor throw instead
                // of producing an entity.
                companyEntity = new CompanyEntity(_tmpId, _tmpName, _tmpPhoneNumber, _tmpIsClosed, _tmpIsRegisterFeature, _tmpIsCustomersFeature, merchantAccounts);
            }
            if (companyEntity != null) {
                return companyEntity;
            } else {
                // With no row, an EmptyResultSetException naming the SQL is thrown, since a Single
                // cannot emit null; the subscriber receives it as an error.
                throw new EmptyResultSetException("Query returned empty result set: ".concat(statement.getSql()));
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the pooled query to Room when this callable is garbage collected, not after each
     * call, so repeated subscriptions reuse the bound statement.
     */
    public final void finalize() {
        this.statement.release();
    }

    public FindCompanyCallable(CompanyDaoImpl companyDaoImpl, RoomSQLiteQuery statement) {
        this.dao = companyDaoImpl;
        this.statement = statement;
    }
}
