/*
 * Answers, at the moment a Unit signal arrives, whether the view model's cart is empty, and wraps
 * the answer in an already-completed Single so it can sit inside a reactive chain.
 */
package com.valvonix.swipesimple.ui.new_charge;

import app.cart.AdjustmentSnapshot;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class IsCartEmptyPredicate extends Lambda<Single> implements Function1<Unit, Single> {
    public final NewChargeViewModel viewModel;

    public IsCartEmptyPredicate(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Single invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        AdjustmentSnapshot summary = this.viewModel.shoppingCart.getSummary();
        Collection items = summary.itemSummaries;
        Intrinsics.checkNotNullParameter(items, "<this>");
        // Empty means no item lines and no quick item: a quick item with no lines gives false.
        return Single.just(items.isEmpty() && summary.quickItem == null);
    }
}
