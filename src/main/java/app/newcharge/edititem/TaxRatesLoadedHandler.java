/*
 * Takes the tax rates loaded for one cart item and hands the resulting tax choice to the view
 * model's ModifierSelectionController. It resets the controller, marks the tax rates as changed,
 * records which cart item they belong to and emits a completion event. Only after that does it
 * store the tax selection. The controller is shared through the view model, so this handler's
 * writes are what later readers of the controller see.
 */
package app.newcharge.edititem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;

import java.util.List;

import app.newcharge.ModifierSelectionController;
import app.newcharge2.TaxChoice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaxRatesLoadedHandler extends Lambda implements Function1 {
    public final NewChargeCartEditItemViewModel model;
    /**
     * Cart item position captured when the lookup started, not when it finished.
     */
    public final int index;

    public TaxRatesLoadedHandler(NewChargeCartEditItemViewModel newChargeCartEditItemViewModel, int index) {
        super(1);
        this.model = newChargeCartEditItemViewModel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "taxRates");
        // A non-empty list becomes a Tax choice built from CollectionsKt.first of the list; an empty list
        // becomes Unset.
        TaxChoice taxChoice = !list.isEmpty() ? new TaxChoice.Tax((TaxRateApiModel) CollectionsKt.first(list)) : TaxChoice.Unset.instance;
        ModifierSelectionController modifierSelectionController = this.model.itemCartPrepCoordinator;
        int i = this.index;
        modifierSelectionController.getClass();
        Intrinsics.checkNotNullParameter(taxChoice, "currentTaxRateOption");
        // Resets first, so the flag, index and selection set below are not cleared by the reset.
        modifierSelectionController.reset();
        modifierSelectionController.taxRatesChanged = true;
        modifierSelectionController.cartItemIndex = i;
        Unit unit = Unit.INSTANCE;
        // Observers called synchronously from onNext run before taxRateSelection is assigned on
        // the next line, so reordering these two steps changes what those observers read.
        modifierSelectionController.completionEvents.onNext(unit);
        modifierSelectionController.taxRateSelection = taxChoice;
        return unit;
    }
}
