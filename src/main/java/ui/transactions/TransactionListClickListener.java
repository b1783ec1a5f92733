/*
 * Callback through which a transaction list reports the transaction that was picked.
 */
package ui.transactions;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

public interface TransactionListClickListener {

    void onTransactionSelected(TransactionInterface transaction);
}
