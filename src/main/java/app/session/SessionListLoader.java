/*
 * Runs the session table query once per call and turns every returned row into a SessionEntity.
 * SessionDaoImpl.observeAll builds one loader around a prepared RoomSQLiteQuery and hands it to
 * CoroutinesRoom.createFlow, which may invoke call again each time the table changes. The loader
 * reads the database through the DAO's __db and keeps the query until finalize releases it. Column
 * positions are looked up by name once per call; then each row is read field by field, with the
 * role string mapped back to a UserRole and the expiration read as a nullable long.
 */
package app.session;

import app.model.UserRole;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import dates.DateConverter;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SessionListLoader implements Callable<List<SessionEntity>> {
    public final SessionDaoImpl dao;

    /**
     * Reused by every call and released only in finalize, so it stays valid for as long as the
     * flow holds this loader.
     */
    public final RoomSQLiteQuery _statement;

    public SessionListLoader(SessionDaoImpl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
    }

    /**
     * Returns the pooled query when this loader is garbage collected; no other code here releases
     * it.
     */
    @Override
    public void finalize() {
        _statement.release();
    }

    @Override
    public List<SessionEntity> call() {
        // false is DBUtil's copy flag, so the live cursor is read directly.
        final Cursor _cursor = DBUtil.query(dao.__db, _statement, false);
        try {
            // Each lookup throws if its column is missing, so a renamed or dropped column fails
            // the whole call before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfResellerId = CursorUtil.getColumnIndexOrThrow(_cursor, "resellerId");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
            final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
            final int _cursorIndexOfGatewayBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayBaseUrl");
            final int _cursorIndexOfCallbackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "callbackUrl");
            // Sized from the row count so the list does not grow while filling; zero rows give an
            // empty list, never null.
            final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SessionEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId;
                // A NULL column is kept as null here, and the SessionEntity constructor then
                // rejects it, so a NULL in any string column makes the call throw.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpEmailAddress;
                if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
                    _tmpEmailAddress = null;
                } else {
                    _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
                }
                UserRole _tmpRole;
                final String _tmp;
                // A NULL role column gives a null name, which no constant matches.
                if (_cursor.isNull(_cursorIndexOfRole)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRole);
                }
                // Look up the stored role by name; unmatched values become UNKNOWN.
                final UserRole[] _roles = UserRole.values();
                final int _rolesLength = _roles.length;
                int _roleIndex = 0;
                // Linear scan in declaration order: the first constant that StringsKt.equals accepts is
                // kept, and running off the end leaves null.
                while (true) {
                    if (_roleIndex >= _rolesLength) {
                        _tmpRole = null;
                        break;
                    }
                    _tmpRole = _roles[_roleIndex];
                    // Matching ignores case: a stored "unknown" still selects UNKNOWN.
                    if (StringsKt.equals(_tmpRole.name(), _tmp, true)) {
                        break;
                    }
                    _roleIndex++;
                }
                // Null here means the scan ran off the end, as it does for a NULL column because
                // enum names are never empty or null.
                if (_tmpRole == null) {
                    _tmpRole = UserRole.UNKNOWN;
                }
                final String _tmpCompanyId;
                if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                    _tmpCompanyId = null;
                } else {
                    _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
                }
                final String _tmpResellerId;
                if (_cursor.isNull(_cursorIndexOfResellerId)) {
                    _tmpResellerId = null;
                } else {
                    _tmpResellerId = _cursor.getString(_cursorIndexOfResellerId);
                }
                final Date _tmpExpirationDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                    _tmp_1 = null;
                } else {
                    // Read into a boxed Long so a NULL column stays distinct from a stored 0.
                    _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
                }
                // A NULL column passes null to DateConverter.fromTimestamp.
                _tmpExpirationDate = DateConverter.fromTimestamp(_tmp_1);
                final String _tmpAuthToken;
                if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                    _tmpAuthToken = null;
                } else {
                    _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                }
                final String _tmpApiKey;
                if (_cursor.isNull(_cursorIndexOfApiKey)) {
                    _tmpApiKey = null;
                } else {
                    _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
                }
                final String _tmpPublicKey;
                if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                    _tmpPublicKey = null;
                } else {
                    _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                }
                final String _tmpGatewayBaseUrl;
                if (_cursor.isNull(_cursorIndexOfGatewayBaseUrl)) {
                    _tmpGatewayBaseUrl = null;
                } else {
                    _tmpGatewayBaseUrl = _cursor.getString(_cursorIndexOfGatewayBaseUrl);
                }
                final String _tmpCallbackUrl;
                if (_cursor.isNull(_cursorIndexOfCallbackUrl)) {
                    _tmpCallbackUrl = null;
                } else {
                    _tmpCallbackUrl = _cursor.getString(_cursorIndexOfCallbackUrl);
                }
                // Arguments follow the constructor's field order, so a change to the columns must
                // keep this call in step.
                _item = new SessionEntity(_tmpId, _tmpUserId, _tmpEmailAddress, _tmpRole, _tmpCompanyId, _tmpResellerId, _tmpExpirationDate, _tmpAuthToken, _tmpApiKey, _tmpPublicKey, _tmpGatewayBaseUrl, _tmpCallbackUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so a failing lookup or constructor still frees the cursor.
            _cursor.close();
        }
    }
}
