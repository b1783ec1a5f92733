package app.transactions;

import nk.p;

/**
 * Storage operations for deferred transactions, keyed by id.
 */
public interface DeferredTransactionDao {

   p observeAll();

   ok.a_2 findById(String id);

   void insert(DeferredTransaction transaction);

   void update(DeferredTransaction transaction);

   void delete(DeferredTransaction transaction);

}
