/*
 * Tells the paging list how to compare TransactionInterface rows: two rows are the same item when
 * their ids match, and have the same contents when the objects are equal.
 */
package ui.transactions;

import androidx.recyclerview.widget.DiffUtil;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDiffCallback extends DiffUtil.ItemCallback {
     @Override
     public final boolean areContentsTheSame(Object oldItem, Object newItem) {
          // The casts throw ClassCastException for a non-TransactionInterface item, and
          // checkNotNullParameter throws on null.
          Intrinsics.checkNotNullParameter((TransactionInterface)oldItem, "oldItem");
          Intrinsics.checkNotNullParameter((TransactionInterface)newItem, "newItem");
          return Intrinsics.areEqual(oldItem, newItem);
     }

     @Override
     public final boolean areItemsTheSame(Object oldItem, Object newItem) {
          Intrinsics.checkNotNullParameter((TransactionInterface)oldItem, "oldItem");
          Intrinsics.checkNotNullParameter((TransactionInterface)newItem, "newItem");
          return Intrinsics.areEqual(((TransactionInterface)oldItem).getId(), ((TransactionInterface)newItem).getId());
     }
}
