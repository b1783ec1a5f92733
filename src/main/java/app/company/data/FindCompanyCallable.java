package app.company.data;

import android.database.Cursor;

import androidx.room.e;
import androidx.room.s_2;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

import merchant.CompanyMerchantAccountListToken;

public final class FindCompanyCallable implements Callable {
    public final CompanyDaoImpl dao;
    public final s_2 statement;

    public final Object call() {
        // The cursor is closed in finally, whether or not a row is found.
        final Cursor _cursor = yg.b_2.P(dao.db, statement, false);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int id = cm.q_2.r(_cursor, "id");
            int name = cm.q_2.r(_cursor, "name");
            int phone = cm.q_2.r(_cursor, "phoneNumber");
            int closed = cm.q_2.r(_cursor, "isClosed");
            int marketeer = cm.q_2.r(_cursor, "isRegisterFeature");
            int customers = cm.q_2.r(_cursor, "isCustomersFeature");
            int merchant = cm.q_2.r(_cursor, "merchantAccounts");
            CompanyEntity companyEntity = null;
            // Only the first row is read. Any further rows are ignored.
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
                // A NULL JSON column gives an empty list rather than null, so the entity
                // constructor accepts it.
                if (merchant2 == null) {
                    merchantAccounts = EmptyList.INSTANCE;
                } else {
                    Gson gson = new Gson();
                    // The token's type carries the element type, so Gson builds typed account
                    // objects rather than generic maps.
                    Type type = new CompanyMerchantAccountListToken().getType();
                    merchantAccounts = (List) gson.fromJson(merchant2, type);
                }
                companyEntity = new CompanyEntity(_tmpId, _tmpName, _tmpPhoneNumber, _tmpIsClosed, _tmpIsRegisterFeature, _tmpIsCustomersFeature, merchantAccounts);
            }
            if (companyEntity != null) {
                return companyEntity;
            } else {
                // No matching row raises e with the SQL text, and no null is returned.
                throw new e("Query returned empty result set: ".concat(statement.a()));
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * The statement is released only when this callable is collected, so it stays usable for
     * repeated calls.
     */
    public final void finalize() {
        this.statement.g();
    }

    public FindCompanyCallable(CompanyDaoImpl companyDaoImpl, s_2 statement) {
        this.dao = companyDaoImpl;
        this.statement = statement;
    }
}
