/*
 * Implements the deferred transaction DAO on a Room database. Writes go through statement adapters
 * built once in the constructor and run inside a database transaction; reads use acquired queries
 * handed to AllTransactionsQuery or SingleTransactionQuery. observeAll turns Room's invalidation
 * tracker into an Observable that reruns the full-table query on the database's query executor
 * each time the table changes, and findById wraps a one-row query in a Single that fails when no
 * row matches.
 */
package app.transactions;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.InvalidationTracker;
import androidx.room.RxRoom;

import dates.DateConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.merchant.account.CardConverter;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.Executor;

import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableUnsubscribeOn;
import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.schedulers.ExecutorScheduler;

public final class RoomDeferredTransactionDao implements DeferredTransactionDao {
   public final RoomDatabase database;
   public final DateConverter dateConverter = new DateConverter();
   public final CardConverter cardConverter = new CardConverter();
   public final EntityInsertionAdapter<DeferredTransaction> insertAdapter;
   public final DeferredTransactionDeleteAdapter deleteAdapter;
   public final EntityDeletionOrUpdateAdapter<DeferredTransaction> updateAdapter;

   public RoomDeferredTransactionDao(RoomDatabase database) {
      this.database = database;
      // INSERT OR REPLACE means inserting a transaction whose id already exists overwrites that
      // row instead of failing.
      this.insertAdapter = new EntityInsertionAdapter<DeferredTransaction>(database) {
         @Override
         public final String createQuery() {
            return "INSERT OR REPLACE INTO `_deferred_transaction_table_` (`id`,`createDate`,`amount`,`cardLastFour`,`cardBrand`,`serializedTransaction`,`processAttempts`,`lastProcessAttemptDate`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void bind(SupportSQLiteStatement statement, DeferredTransaction entity) {
            // Binding order must follow the column list: id, createDate, amount, cardLastFour,
            // cardBrand, serializedTransaction, processAttempts, lastProcessAttemptDate at
            // positions 1 to 8.
            String id = entity.id;
            if (id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, id);
            }

            // Dates are stored as the long from DateConverter, and a null result binds NULL.
            Long createDate = DateConverter.toTimestamp(entity.createDate);
            if (createDate == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, createDate);
            }

            statement.bindLong(3, entity.amount);
            String cardLastFour = entity.cardLastFour;
            if (cardLastFour == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, cardLastFour);
            }

            // The brand is written as CardConverter's string, and both query classes map it back
            // to a CardBrand2 constant by case-insensitive name match, so the two sides must
            // agree.
            String cardBrand = CardConverter.cardBrandToString(entity.cardBrand);
            if (cardBrand == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, cardBrand);
            }

            // NULL is bound for a null payload, though a DeferredTransaction built through its
            // constructor cannot hold one.
            byte[] serializedTransaction = entity.serializedTransaction;
            if (serializedTransaction == null) {
               statement.bindNull(6);
            } else {
               statement.bindBlob(6, serializedTransaction);
            }

            statement.bindLong(7, entity.processAttempts);
            Date lastProcessAttemptDate = entity.lastProcessAttemptDate;
            Long lastProcessAttempt = DateConverter.toTimestamp(lastProcessAttemptDate);
            if (lastProcessAttempt == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, lastProcessAttempt);
            }

         }
      };
      this.deleteAdapter = new DeferredTransactionDeleteAdapter(database);
      // UPDATE OR ABORT cancels the statement on a constraint violation; the row is found by the
      // entity's id, and the id column is rewritten with that same value.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeferredTransaction>(database) {
         @Override
         public final String createQuery() {
            return "UPDATE OR ABORT `_deferred_transaction_table_` SET `id` = ?,`createDate` = ?,`amount` = ?,`cardLastFour` = ?,`cardBrand` = ?,`serializedTransaction` = ?,`processAttempts` = ?,`lastProcessAttemptDate` = ? WHERE `id` = ?";
         }

         @Override
         public final void bind(SupportSQLiteStatement statement, DeferredTransaction entity) {
            String id = entity.id;
            if (id == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, id);
            }

            Long createDate = DateConverter.toTimestamp(entity.createDate);
            if (createDate == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, createDate);
            }

            statement.bindLong(3, entity.amount);
            String cardLastFour = entity.cardLastFour;
            if (cardLastFour == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, cardLastFour);
            }

            String cardBrand = CardConverter.cardBrandToString(entity.cardBrand);
            if (cardBrand == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, cardBrand);
            }

            byte[] serializedTransaction = entity.serializedTransaction;
            if (serializedTransaction == null) {
               statement.bindNull(6);
            } else {
               statement.bindBlob(6, serializedTransaction);
            }

            statement.bindLong(7, entity.processAttempts);
            Date lastProcessAttemptDate = entity.lastProcessAttemptDate;
            Long lastProcessAttempt = DateConverter.toTimestamp(lastProcessAttemptDate);
            if (lastProcessAttempt == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, lastProcessAttempt);
            }

            // Position 9 feeds the WHERE clause; a null id matches no row, so nothing is updated.
            String whereId = entity.id;
            if (whereId == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, whereId);
            }

         }
      };
      new DeleteAllTransactionsStatement(database);
   }

   @Override
   public final ObservableFlatMapMaybe observeAll() {
      // No placeholders, so the query is acquired with zero arguments.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM _deferred_transaction_table_", 0);
      final String[] _tablesObserved = new String[]{"_deferred_transaction_table_"};
      AllTransactionsQuery _observed = new AllTransactionsQuery(this, _statement);
      RoomDatabase database = this.database;
      Executor queryExecutor = database.getQueryExecutor();
      // false keeps the scheduler's workers non-interruptible.
      ExecutorScheduler scheduler = new ExecutorScheduler(queryExecutor, false);
      // Each subscription to this Maybe calls AllTransactionsQuery.call again, so every trigger
      // re-reads the whole table.
      MaybeFromCallable queryResult = new MaybeFromCallable<>(_observed);
      // Emits once at subscription and again on every invalidation of the observed tables; the
      // observer is removed when the subscriber disposes.
      ObservableOnSubscribe<Object> onSubscribe = emitter -> {
         InvalidationTracker.Observer observer = new InvalidationTracker.Observer(_tablesObserved) {
            @Override
            public void onInvalidated(Set<String> tables) {
               emitter.onNext(tables);
            }
         };
         // The observer is added before the first emission, so a change made between the two is
         // still reported.
         database.getInvalidationTracker().addObserver(observer);
         emitter.setDisposable(Disposables.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
         // The first trigger is the table-name array rather than a set of names; the mapper
         // ignores the value either way.
         emitter.onNext(_tablesObserved);
      };
      // Re-runs the query on the query executor whenever the observed table changes
      Observable subscribed = new ObservableCreate<>(onSubscribe).subscribeOn(scheduler);
      // Unsubscribing also runs on the query executor, so removing the observer happens there, and
      // triggers are passed downstream on that executor.
      Observable observed = new ObservableUnsubscribeOn<>(subscribed, scheduler).observeOn(scheduler);
      // Every trigger maps to the same Maybe, so one trigger means one query run.
      Function<Object, MaybeSource<Object>> mapper = invalidated -> queryResult;
      // false means an error from any query ends the stream at once instead of being delayed.
      return new ObservableFlatMapMaybe<>(observed, mapper, false);
   }

   @Override
   public final Single findById(String id) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM _deferred_transaction_table_ WHERE id = ?", 1);
      _statement.bindString(1, id);
      // RxRoom.createSingle runs the callable on subscription; the EmptyResultSetException thrown
      // for an unknown id becomes the Single's error.
      return RxRoom.createSingle(new SingleTransactionQuery(this, _statement));
   }

   @Override
   public final void insert(DeferredTransaction transaction) {
      // Throws if called inside a suspending Room transaction; the write then runs in its own
      // transaction that commits only if setTransactionSuccessful is reached, so an exception from
      // the adapter rolls it back.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(transaction);
         this.database.setTransactionSuccessful();
      } finally {
         // endTransaction in finally commits or rolls back, depending on whether the success mark
         // was set.
         this.database.endTransaction();
      }

   }

   @Override
   public final void update(DeferredTransaction transaction) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // handle returns the number of rows changed, which is dropped; an unknown id changes
         // nothing and raises no error.
         this.updateAdapter.handle(transaction);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public final void delete(DeferredTransaction transaction) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // As with update, a transaction whose id is absent deletes nothing and the returned count
         // is dropped.
         this.deleteAdapter.handle(transaction);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }


}
