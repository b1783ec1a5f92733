/*
 * Implements CategoryDao on a Room database. Reads build a pooled RoomSQLiteQuery and hand it to a
 * callable that RxRoom runs, while writes run synchronously inside a transaction. The write
 * adapters and the shared delete-all statement are created once in the constructor and kept for
 * the DAO's lifetime, all bound to the same database. Each write asserts it is not inside a
 * suspending transaction, begins a transaction, marks it successful only after the work returns,
 * and ends it in a finally block, so a failure rolls the whole batch back.
 */
package app.category.cache;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import io.reactivex.Single;

public final class CategoryDaoImpl implements CategoryDao {
    public final RoomDatabase database;
    public final CategoryInsertAdapter insertAdapter;
    public final CategoryDeleteAdapter deleteAdapter;
    public final CategoryUpdateAdapter updateAdapter;
    public final CategoryDeleteAllStatement deleteAllStatement;

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CategoryInsertAdapter(database);
        this.deleteAdapter = new CategoryDeleteAdapter(database);
        this.updateAdapter = new CategoryUpdateAdapter(database);
        this.deleteAllStatement = new CategoryDeleteAllStatement(database);
    }

    @Override
    public Single getById(String id) {
        // The second argument of acquire is the number of bind parameters, one here for the id
        // placeholder, and it is bound before the callable takes ownership of the query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _category_table_ WHERE id = ?", 1);
        query.bindString(1, id);
        // createSingle runs the callable when the Single is subscribed, so the query runs on each
        // subscription and not here.
        return RxRoom.createSingle(new CategoryByIdCallable(this, query));
    }

    @Override
    public void deleteAll() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // The statement is handed back with release() in the finally block, even when executeUpdateDelete() throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        db.beginTransaction();

        try {
            // If executeUpdateDelete() throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // delete back.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }

    }

    @Override
    public void insert(CategoryEntity... entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // With INSERT OR REPLACE, an entity whose id is already stored replaces that row
            // instead of failing.
            this.insertAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void update(CategoryEntity... entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // handleMultiple binds and runs the update once per entity, and if any of them throws,
            // the transaction is not marked successful, so earlier updates in the batch roll back
            // too.
            this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void delete(CategoryEntity... entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // Each entity is matched by its id alone, and its name is not bound.
            this.deleteAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public Flowable getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _category_table_", 0);
        // Listing the table makes RxRoom re-run the query whenever Room reports a change to it, so
        // the Flowable emits a fresh list after each write.
        String[] tables = {"_category_table_"};
        CategoryListCallable callable = new CategoryListCallable(this, query);
        return RxRoom.createFlowable(this.database, false, tables, callable);
    }

    /**
     * Writes entities with INSERT OR REPLACE and binds SQL NULL for any null field.
     */
    public static final class CategoryInsertAdapter extends EntityInsertionAdapter {
        public CategoryInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object object) {
            CategoryEntity entity = (CategoryEntity) object;
            // Parameter indexes are 1-based and follow the column list in createQuery(): 1 is id and 2 is
            // name.
            if (entity.categoryId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.categoryId);
            }

            if (entity.categoryName == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.categoryName);
            }

        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `_category_table_` (`id`,`name`) VALUES (?,?)";
        }
    }

    /**
     * Deletes rows by primary key, and bind fills the single placeholder with the entity's id.
     */
    public static final class CategoryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
        public CategoryDeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `_category_table_` WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object object) {
            CategoryEntity entity = (CategoryEntity) object;
            if (entity.categoryId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.categoryId);
            }

        }
    }

    public static final class CategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
        public CategoryUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // The id is bound twice, as the new value in slot 1 and as the WHERE key in slot 3, so
            // an update matches the row by the entity's own id and cannot move it to another id.
            // OR ABORT makes a constraint failure abort the statement.
            return "UPDATE OR ABORT `_category_table_` SET `id` = ?,`name` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object object) {
            CategoryEntity entity = (CategoryEntity) object;
            if (entity.categoryId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.categoryId);
            }

            if (entity.categoryName == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.categoryName);
            }

            if (entity.categoryId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.categoryId);
            }

        }
    }

    /**
     * A delete of every row with no parameters, shared so that deleteAll reuses one compiled
     * statement across calls through acquire and release.
     */
    public static final class CategoryDeleteAllStatement extends SharedSQLiteStatement {
        public CategoryDeleteAllStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM _category_table_";
        }
    }
}
