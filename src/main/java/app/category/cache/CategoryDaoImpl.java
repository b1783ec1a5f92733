package app.category.cache;

import androidx.room.e0_2;
import androidx.room.g0_2;
import androidx.room.g_2;
import androidx.room.q_2;
import androidx.room.s_2;

import c5.f_2;

import kk.i_2;

public final class CategoryDaoImpl implements CategoryDao {
    public final q_2 database;
    public final CategoryInsertAdapter insertAdapter;
    public final CategoryDeleteAdapter deleteAdapter;
    public final CategoryUpdateAdapter updateAdapter;
    public final CategoryDeleteAllStatement deleteAllStatement;

    public CategoryDaoImpl(q_2 database) {
        this.database = database;
        this.insertAdapter = new CategoryInsertAdapter(database);
        this.deleteAdapter = new CategoryDeleteAdapter(database);
        this.updateAdapter = new CategoryUpdateAdapter(database);
        this.deleteAllStatement = new CategoryDeleteAllStatement(database);
    }

    @Override
    public ok.a_2 getById(String id) {
        // The first argument equals the number of ? placeholders, and that placeholder is bound at
        // index 1 below.
        s_2 query = s_2.c(1, "SELECT * FROM _category_table_ WHERE id = ?");
        query.p(1, id);
        return e0_2.b(new CategoryByIdCallable(this, query));
    }

    @Override
    public void deleteAll() {
        q_2 db = this.database;
        db.assertNotSuspendingTransaction();
        // The statement is handed back with c() in the finally block, even when r() throws.
        f_2 statement = this.deleteAllStatement.a();
        db.beginTransaction();

        try {
            // If r() throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // delete back.
            statement.r();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.c(statement);
        }

    }

    @Override
    public void insert(CategoryEntity... entities) {
        q_2 db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // All entities share one transaction, so if any write throws, none are kept. An empty
            // array opens and closes the transaction with no writes.
            this.insertAdapter.f(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void update(CategoryEntity... entities) {
        q_2 db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // Runs UPDATE OR ABORT, so a constraint conflict throws and the whole batch is rolled
            // back.
            this.updateAdapter.f(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void delete(CategoryEntity... entities) {
        q_2 db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.deleteAdapter.f(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public i_2 getAll() {
        s_2 query = s_2.c(0, "SELECT * FROM _category_table_");
        // Keep this list in step with the FROM clause whenever the query changes.
        String[] tables = {"_category_table_"};
        CategoryListCallable callable = new CategoryListCallable(this, query);
        return e0_2.a(this.database, false, tables, callable);
    }

    public static final class CategoryInsertAdapter extends g_2 {
        public CategoryInsertAdapter(q_2 database) {
            super(database);
        }

        @Override
        public final void d(f_2 statement, Object object) {
            CategoryEntity entity = (CategoryEntity) object;
            // Parameter indexes are 1-based and follow the column list in b(): 1 is id and 2 is
            // name.
            if (entity.categoryId == null) {
                statement.i0(1);
            } else {
                statement.p(1, entity.categoryId);
            }

            if (entity.categoryName == null) {
                statement.i0(2);
            } else {
                statement.p(2, entity.categoryName);
            }

        }

        @Override
        public final String b() {
            // With OR REPLACE, an id that conflicts with a stored row replaces that row instead of
            // failing.
            return "INSERT OR REPLACE INTO `_category_table_` (`id`,`name`) VALUES (?,?)";
        }
    }

    public static final class CategoryDeleteAdapter extends androidx.room.f_2 {
        public CategoryDeleteAdapter(q_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return "DELETE FROM `_category_table_` WHERE `id` = ?";
        }

        @Override
        public final void d(f_2 statement, Object object) {
            CategoryEntity entity = (CategoryEntity) object;
            if (entity.categoryId == null) {
                statement.i0(1);
            } else {
                statement.p(1, entity.categoryId);
            }

        }
    }

    public static final class CategoryUpdateAdapter extends androidx.room.f_2 {
        public CategoryUpdateAdapter(q_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            // Index 3 is the WHERE id, so a row is found only by its current id.
            return "UPDATE OR ABORT `_category_table_` SET `id` = ?,`name` = ? WHERE `id` = ?";
        }

        @Override
        public final void d(f_2 statement, Object object) {
            CategoryEntity entity = (CategoryEntity) object;
            if (entity.categoryId == null) {
                statement.i0(1);
            } else {
                statement.p(1, entity.categoryId);
            }

            if (entity.categoryName == null) {
                statement.i0(2);
            } else {
                statement.p(2, entity.categoryName);
            }

            // This must bind the same value as index 1; otherwise the update would move the row to
            // a different id.
            if (entity.categoryId == null) {
                statement.i0(3);
            } else {
                statement.p(3, entity.categoryId);
            }

        }
    }

    public static final class CategoryDeleteAllStatement extends g0_2 {
        public CategoryDeleteAllStatement(q_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return "DELETE FROM _category_table_";
        }
    }
}
