/*
 * Receives the tax rates looked up for an item and starts the view model's cart preparation with a
 * tax setup chosen by the item's taxable assignment: prompt, taxable with those rates, or untaxed.
 */
package app.newcharge2;

import app.newcharge.ItemTaxRateConfig;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemViewModel;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaxableAssignmentHandler extends Lambda implements Function1 {
    public final Item item;
    public final NewChargeItemViewModel viewModel;
    public final List<ItemModifierGroup> modifierGroups;

    public TaxableAssignmentHandler(Item item, NewChargeItemViewModel newChargeItemViewModel, List<ItemModifierGroup> list) {
        super(1);
        this.item = item;
        this.viewModel = newChargeItemViewModel;
        this.modifierGroups = list;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemTaxRateConfig itemTaxRateConfig;
        List list = (List) obj;
        Item item = this.item;
        // A null assignment throws NullPointerException when the switch reads it; a value outside
        // the three cases throws NoWhenBranchMatchedException.
        Item.TaxableAssignment taxableAssignment = item.getTaxableAssignment();
        switch (taxableAssignment) {
            case PROMPT:
                itemTaxRateConfig = ItemTaxRateConfig.Prompt.instance;
                break;
            case TAXABLE:
                // Only the taxable case uses the rate list, so a null list fails only here; the
                // prompt and untaxed cases ignore it.
                Intrinsics.checkNotNullExpressionValue(list, "associatedTaxRates");
                itemTaxRateConfig = new ItemTaxRateConfig.Taxable(list);
                break;
            case NONTAXABLE:
                itemTaxRateConfig = ItemTaxRateConfig.Untaxed.instance;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Preparation starts with the modifier groups captured when the lookup began.
        this.viewModel.itemCartPrepCoordinator.start(item, this.modifierGroups, itemTaxRateConfig);
        return Unit.INSTANCE;
    }
}
