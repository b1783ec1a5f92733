/*
 * Data access for deferred transactions: a stream of all rows, a lookup by id, and single-row
 * insert, update and delete.
 */
package app.transactions;

import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.Single;

public interface DeferredTransactionDao {

   ObservableFlatMapMaybe observeAll();

   Single findById(String id);

   void insert(DeferredTransaction transaction);

   void update(DeferredTransaction transaction);

   void delete(DeferredTransaction transaction);

}
