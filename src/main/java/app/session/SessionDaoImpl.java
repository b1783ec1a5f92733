/*
 * Backs SessionDao with Room against the _session_table_ table. The constructor prepares an
 * insertion adapter that writes all twelve columns of a SessionEntity, plus the shared clear
 * statement. insert and clear each run in their own transaction on the calling thread, while
 * observeAll returns a flow that runs a SessionListLoader over a freshly acquired query. Column
 * order in the insert SQL, the bind indexes and the column names read by SessionListLoader must
 * stay in step when a field is added.
 */
package app.session;

import app.model.UserRole;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dates.DateConverter;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDaoImpl implements SessionDao {
    // Shared with SessionListLoader, which reads it to run its query.
    public final RoomDatabase __db;

    // Built once in the constructor; its bind method fills the twelve placeholders in column
    // order.
    public final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

    public final SessionClearQuery __preparedStmtOfClear;

    public final DateConverter __dateConverter = new DateConverter();

    public SessionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, leaving the value to the database; any
                // other id is written as given, and OR REPLACE makes a row that clashes on a
                // unique or primary key be replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `_session_table_` (`id`,`userId`,`emailAddress`,`role`,`companyId`,`resellerId`,`expirationDate`,`authToken`,`apiKey`,`publicKey`,`gatewayBaseUrl`,`callbackUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             SessionEntity entity) {
                statement.bindLong(1, entity.id);
                if (entity.userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userId);
                }
                if (entity.emailAddress == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.emailAddress);
                }
                // A missing role is stored as UNKNOWN.
                final UserRole role = entity.role;
                String _tmp;
                if (role == null || (_tmp = role.name()) == null) {
                    _tmp = UserRole.UNKNOWN.name();
                }
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.companyId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.companyId);
                }
                if (entity.resellerId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.resellerId);
                }
                final Long _tmp_1;
                // Expiration is stored as the long from DateConverter.toTimestamp; a null result
                // is bound as SQL NULL.
                _tmp_1 = DateConverter.toTimestamp(entity.expirationDate);
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                if (entity.authToken == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.authToken);
                }
                if (entity.apiKey == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.apiKey);
                }
                if (entity.publicKey == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.publicKey);
                }
                if (entity.gatewayBaseUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.gatewayBaseUrl);
                }
                if (entity.callbackUrl == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.callbackUrl);
                }
            }
        };
        new SessionDeleteAdapter(__db);
        new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `_session_table_` SET `id` = ?,`userId` = ?,`emailAddress` = ?,`role` = ?,`companyId` = ?,`resellerId` = ?,`expirationDate` = ?,`authToken` = ?,`apiKey` = ?,`publicKey` = ?,`gatewayBaseUrl` = ?,`callbackUrl` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             SessionEntity entity) {
                statement.bindLong(1, entity.id);
                if (entity.userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userId);
                }
                if (entity.emailAddress == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.emailAddress);
                }
                // A missing role is stored as UNKNOWN.
                final UserRole role = entity.role;
                String _tmp;
                if (role == null || (_tmp = role.name()) == null) {
                    _tmp = UserRole.UNKNOWN.name();
                }
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.companyId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.companyId);
                }
                if (entity.resellerId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.resellerId);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverter.toTimestamp(entity.expirationDate);
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                if (entity.authToken == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.authToken);
                }
                if (entity.apiKey == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.apiKey);
                }
                if (entity.publicKey == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.publicKey);
                }
                if (entity.gatewayBaseUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.gatewayBaseUrl);
                }
                if (entity.callbackUrl == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.callbackUrl);
                }
                // The thirteenth placeholder is the WHERE clause, bound to the same id, so the row
                // is matched on the id it already has.
                statement.bindLong(13, entity.id);
            }
        };
        // One SessionClearQuery is kept for the DAO's lifetime so clear can reuse its compiled
        // statement.
        this.__preparedStmtOfClear = new SessionClearQuery(__db);
    }

    @Override
    public void insert(SessionEntity... entry) {
        // Room check that this blocking call is not made from inside a suspending transaction on
        // this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entries are written in one transaction, so either every entry is stored or, if
            // one throws, none is.
            __insertionAdapterOfSessionEntity.insert(entry);
            // Skipped when the insert throws, so endTransaction then rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released only after it ends, so the shared
        // statement stays reserved for this call throughout.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Deletes every row; the returned count is dropped.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement is given back even when the delete
            // throws.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Flow<List<SessionEntity>> observeAll() {
        final String _sql = "SELECT * FROM _session_table_";
        // The query takes no arguments, so zero bind slots are reserved.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow re-runs the loader each time _session_table_ is reported changed; false means
        // the read is not wrapped in a transaction. The loader, not this method, releases
        // _statement.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"_session_table_"}, new SessionListLoader(this, _statement));
    }
}
