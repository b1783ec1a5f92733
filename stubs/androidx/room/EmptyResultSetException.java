// Stand-in for androidx.room.EmptyResultSetException from room-rxjava2 (not served at a version that
// matches room-runtime 2.6.1): what a DAO's Single query fails with when no row matches.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
