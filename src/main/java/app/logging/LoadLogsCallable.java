/*
 * Runs a prepared log query and turns each cursor row into a LogEntity, returning them all as a
 * list. LogDaoImpl.observeLogs wraps it in an RxJava Single, so the query runs each time that
 * Single is subscribed. Column indexes are looked up by name once, then each row's nullable
 * columns are checked before reading. The cursor is closed even if mapping throws.
 */
package app.logging;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import dates.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public final class LoadLogsCallable implements Callable<List<LogEntity>> {

    public final RoomSQLiteQuery query;

    public final LogDaoImpl dao;


    public LoadLogsCallable(final LogDaoImpl dao, final RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<LogEntity> call() {
        List<LogEntity> logs;
        // Reads straight from the DAO's database without opening a transaction; false asks for no
        // copied cursor and null passes no cancellation signal.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the named column is missing from the result, so a renamed
            // column fails here instead of reading the wrong slot.
            final int logIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int logReportIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logReportId");
            final int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int logLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logLevel");
            final int sourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int classNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "className");
            final int functionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "functionName");
            final int lineNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lineNumber");
            // Sized from the row count so the list does not grow while filling; an empty result
            // gives an empty list, never null.
            logs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long logId = cursor.getLong(logIdColumn);
                final long logReportId = cursor.getLong(logReportIdColumn);
                final Long createdAtTimeStamp;
                // Boxing keeps a NULL timestamp distinct from 0, leaving the converter to decide
                // what null becomes.
                if (cursor.isNull(createdAtColumn))
                    createdAtTimeStamp = null;
                else
                    createdAtTimeStamp = cursor.getLong(createdAtColumn);
                // Only null-checks the converter field; the conversion itself is a static call.
                this.dao.converter.getClass();
                final Date createdAtDate = DateConverter.fromTimestamp(createdAtTimeStamp);
                final String message;
                if (cursor.isNull(messageColumn))
                    message = null;
                else
                    message = cursor.getString(messageColumn);
                final String logLevel;
                if (cursor.isNull(logLevelColumn))
                    logLevel = null;
                else
                    logLevel = cursor.getString(logLevelColumn);
                final String source;
                if (cursor.isNull(sourceColumn))
                    source = null;
                else
                    source = cursor.getString(sourceColumn);
                final String className;
                if (cursor.isNull(classNameColumn))
                    className = null;
                else
                    className = cursor.getString(classNameColumn);
                final String functionName;
                if (cursor.isNull(functionNameColumn))
                    functionName = null;
                else
                    functionName = cursor.getString(functionNameColumn);
                // Read as an int and boxed, so a NULL line number stays null instead of turning
                // into 0.
                final Integer lineNumber;
                if (cursor.isNull(lineNumberColumn))
                    lineNumber = null;
                else
                    lineNumber = cursor.getInt(lineNumberColumn);
                // LogEntity throws on a null createdAt, message, logLevel or source, so a row with
                // NULL in any of those aborts the whole load; className, functionName and
                // lineNumber may stay null.
                final LogEntity item = new LogEntity(
                        logId,
                        logReportId,
                        createdAtDate,
                        message,
                        logLevel,
                        source,
                        className,
                        functionName,
                        lineNumber
                );
                logs.add(item);
            }
        } finally {
            // Runs on both success and exception; the query object is not released here.
            cursor.close();
        }
        return logs;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        // Because call() never releases the query, a Single subscribed again can rerun the same
        // bound query.
        this.query.release();
    }
}
