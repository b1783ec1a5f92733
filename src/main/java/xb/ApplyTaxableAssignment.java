/*
 * Chooses a tax configuration from the item's taxable assignment and then starts cart preparation
 * for the item and its modifier groups. TaxableAssignmentFlow subscribes this callback to a
 * tax-rate stream. Because of that, preparation starts again for every list the stream emits.
 */
package xb;

import kotlin.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.newcharge.ItemTaxRateConfig;
import kotlin.NoWhenBranchMatchedException;

public final class ApplyTaxableAssignment extends Lambda implements Function1 {
    public final Item $item;
    public final NewChargeFavoritesViewModel this$0;
    public final List<ItemModifierGroup> $itemModifierGroups;

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Item item = this.$item;
        Item.TaxableAssignment taxableAssignment = item.getTaxableAssignment();
        ItemTaxRateConfig associatedTaxRates;
        // Only TAXABLE uses the received list. PROMPT and NONTAXABLE map to shared singletons and
        // ignore the list. For example, a NONTAXABLE item whose stream emits [rateA] still gets
        // Untaxed.
        switch (taxableAssignment) {
            case PROMPT:
                associatedTaxRates = ItemTaxRateConfig.Prompt.instance;
                break;
            case TAXABLE:
                Intrinsics.checkNotNullExpressionValue(list, "associatedTaxRates");
                associatedTaxRates = new ItemTaxRateConfig.Taxable(list);
                break;
            case NONTAXABLE:
                associatedTaxRates = ItemTaxRateConfig.Untaxed.instance;
                break;
            // Any other enum constant throws NoWhenBranchMatchedException, so a constant added to
            // TaxableAssignment needs its own branch here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The coordinator receives the item, the modifier groups captured at construction and the
        // configuration chosen above.
        this.this$0.itemCartPrepCoordinator.start(item, this.$itemModifierGroups, associatedTaxRates);
        return Unit.INSTANCE;
    }

    public ApplyTaxableAssignment(Item item, NewChargeFavoritesViewModel newChargeFavoritesViewModel, List<ItemModifierGroup> list) {
        super(1);
        this.$item = item;
        this.this$0 = newChargeFavoritesViewModel;
        this.$itemModifierGroups = list;
    }
}
