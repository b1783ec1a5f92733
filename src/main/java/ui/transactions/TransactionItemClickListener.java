/*
 * Click handler for one transaction row: it keeps that row's transaction and, on any click, passes
 * it to the listener held by the row's TransactionViewHolder.
 */
package ui.transactions;

import android.view.View;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

public final class TransactionItemClickListener implements View.OnClickListener {
    public final TransactionInterface transaction;
    public final TransactionViewHolder viewHolder;

    public TransactionItemClickListener(TransactionViewHolder this$0, TransactionInterface transaction, int i) {
        viewHolder = this$0;
        this.transaction = transaction;
    }

    @Override
    public final void onClick(View it) {
        viewHolder.clickListener.onTransactionSelected(transaction);
    }
}
