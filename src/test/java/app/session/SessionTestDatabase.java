package app.session;

import androidx.room.RoomDatabase;

/**
 * A database with only the session table, for the SessionDaoImpl tests: the app's own database
 * class is not in the build yet. Room's builder finds SessionTestDatabase_Impl by name.
 */
public abstract class SessionTestDatabase extends RoomDatabase {
}
