/*
 * Dialog button handler serving two unrelated actions, chosen by kind. Kind 0 expects a
 * NewChargeCartFragment owner and an AppliedDiscount payload, and it removes that discount from
 * the fragment's cart. Any other kind expects a View owner holding an EditText and a
 * TransactionCashTipFragment payload, and it parses the typed amount and sets it as the cash tip
 * in cents. An owner or payload of the wrong type for the kind fails with ClassCastException on
 * click.
 */
package melsaren;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipFragment;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipViewModel;

import app.cart.Cart;
import app.cart.DiscountsSetter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Typed only as Object; onClick casts it according to kind.
     */
    public final Object owner;
    public final Object payload;


    public DialogClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;

    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        // kind 0 removes a discount from the cart, any other kind applies a cash tip
        switch (kind)
        {
            case 0:
                NewChargeCartFragment newChargeCartFragment = (NewChargeCartFragment) owner;
                AppliedDiscount appliedDiscount = (AppliedDiscount) payload;
                int i2 = NewChargeCartFragment.$stable;
                Intrinsics.checkNotNullParameter(newChargeCartFragment, "this$0");
                Intrinsics.checkNotNullParameter(appliedDiscount, "$discount");
                // The view model must be set before the click; if it is null, the click throws an
                // uninitialized property exception.
                NewChargeCartViewModel newChargeCartViewModel = newChargeCartFragment.viewModel;
                if (newChargeCartViewModel != null) {
                    // The discount is matched by id against the cart's own Discount list, not by
                    // identity of the AppliedDiscount object.
                    String discountId = appliedDiscount.getDiscount().getId();
                    Cart cart = newChargeCartViewModel.shoppingCart;
                    cart.getClass();
                    Intrinsics.checkNotNullParameter(discountId, "discountId");
                    try {
                        List<Discount> discounts = cart.discounts.get();

                        Intrinsics.checkNotNullExpressionValue(discounts, "discounts");
                        Iterator<Discount> it = discounts.iterator();
                        Discount match;
                        // A linear search for the first discount with the same id. With no match
                        // it throws NoSuchElementException, which the catch below absorbs, so the
                        // cart stays unchanged.
                        do {
                            if (!it.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            match = it.next();
                        } while (!Intrinsics.areEqual(match.getId(), discountId));

                        // minus drops only the first element equal to match, so any other entries
                        // stay in order.
                        List<Discount> remaining = CollectionsKt.minus(discounts, match);
                        // The shortened list is applied through modify with a DiscountsSetter and
                        // also stored with setDiscounts, and only then are listeners told, so they
                        // see the final state.
                        cart.modify(new DiscountsSetter(new java.util.ArrayList<>(remaining)));
                        cart.setDiscounts(remaining);
                        cart.notifyListeners();
                        return;
                    } catch (Throwable unused) {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

            default:
                View view = (View) owner;
                TransactionCashTipFragment transactionCashTipFragment = (TransactionCashTipFragment) payload;
                int j = TransactionCashTipFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(transactionCashTipFragment, "this$0");
                // The owner view must contain a view with id mInputEditText; otherwise
                // findViewById returns null and this line throws.
                String input = ((EditText) view.findViewById(R.id.mInputEditText)).getText().toString();
                // Keeps only digits and dots. For example, "$1,234.5" becomes "1234.5", and a
                // minus sign is dropped, so the amount can never be negative.
                Pattern pattern = Pattern.compile("[^\\d.]");
                Intrinsics.checkNotNullExpressionValue(pattern,"compile(pattern)");
                Intrinsics.checkNotNullParameter(input, "input");

                // If the stripped text is empty or has more than one dot, the BigDecimal
                // constructor below throws NumberFormatException, and the click is ignored.
                Matcher matcher = pattern.matcher(input);
                String replacement = "";
                String digits = matcher.replaceAll(replacement);
                Intrinsics.checkNotNullExpressionValue(digits,"nativePattern.matcher(in\u2026).replaceAll(replacement)");

                // Amount in cents
                BigDecimal amount;
                try {
                    amount = new BigDecimal(digits);
                } catch (NumberFormatException e) {
                    return;
                }
                // Converts to cents and rounds half to even. For example, 12.345 gives 1234.5,
                // which rounds to 1234, while 12.355 gives 1235.5, which rounds to 1236.
                BigDecimal cents = amount.multiply(new BigDecimal(100));
                BigDecimal rounded = cents.setScale(0, RoundingMode.HALF_EVEN);
                // intValue keeps only the low 32 bits, so a very large amount wraps instead of
                // raising an error.
                int tipCents = rounded.toBigInteger().intValue();
                // As in the discount path, an unset view model throws instead of being skipped.
                TransactionCashTipViewModel transactionCashTipViewModel = transactionCashTipFragment.viewModel;
                if (transactionCashTipViewModel != null) {
                    transactionCashTipViewModel.setCashTipAmount(tipCents);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
