/*
 * Handles a click on the pending quick item by asking the view model's cart to add a quick item.
 * It compares the cart summary before and after the addition to find the new entry, and when one
 * was added it scrolls the cart list to its last position. The view model must be initialised
 * before the click, otherwise an uninitialized-property exception is thrown.
 */
package melsaren;

import app.cart2.CartItem;
import app.cart2.CartItemSummary;
import app.cart.AdjustmentSnapshot;
import app.cart.Cart;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToLastItemListener implements PendingQuickItemClickListener {
    public final NewChargeCartFragment fragment;

    @Override
    public final void onItemClicked() {
        NewChargeCartViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        Cart cart = viewModel.shoppingCart;

        CartItem addedCartItem = null;

        // The summary is captured before adding, so that the new entry can be found afterwards by
        // taking the difference.
        AdjustmentSnapshot previousSummary = cart.getSummary();
        if (cart.addQuickItem()) {
            List<CartItemSummary> items = cart.getSummary().itemSummaries;
            Intrinsics.checkNotNullParameter(items, "<this>");
            List<?> other = previousSummary.itemSummaries;
            Intrinsics.checkNotNullParameter(other, "elements");
            Collection elements = other;
            List newItems;
            // With an empty earlier summary, every current entry counts as new; otherwise entries
            // equal to an earlier one are dropped, so before [a] and after [a, b] gives [b].
            if (elements.isEmpty()) {
                newItems = CollectionsKt.toList(items);
            } else {
                Collection collection = new ArrayList();
                for (Object o : items) {
                    if (!elements.contains(o)) {
                        collection.add(o);
                    }
                }
                newItems = (List) collection;
            }
            // Only the first new entry is used; if addQuickItem fails or nothing differs,
            // addedCartItem stays null and no scroll happens.
            CartItemSummary item = (CartItemSummary) CollectionsKt.firstOrNull(newItems);
            if (item != null) {
                addedCartItem = item.item;
            }
        }

        // if an item was added
        if (addedCartItem != null) {
            List<CartItemSummary> summary = cart.getSummary().itemSummaries;
            boolean hasItems = !summary.isEmpty();
            if (hasItems) {
                // scroll down to the last item on the cart
                int lastItemIndex = summary.size() - 1;
                fragment.binding.recyclerView.scrollToPosition(lastItemIndex);
            }
        }
    }

    public ScrollToLastItemListener(NewChargeCartFragment fragment) {
        this.fragment = fragment;
    }

}
