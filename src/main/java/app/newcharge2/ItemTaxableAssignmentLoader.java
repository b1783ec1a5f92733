/*
 * Resolves an item's tax rate ids to tax rates, then lets TaxableAssignmentHandler start cart
 * preparation on the main thread, with a tax setup chosen by the item's taxable assignment. It
 * follows the same steps as ItemTaxRatesLoader but hands the rates to a different handler and
 * returns a typed Disposable.
 */
package app.newcharge2;

import io.reactivex.disposables.Disposable;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemTaxableAssignmentLoader extends Lambda<Disposable> implements Function0<Disposable> {
    public final Item item;
    public final NewChargeItemViewModel viewModel;
    public final List<ItemModifierGroup> modifierGroups;

    public ItemTaxableAssignmentLoader(Item item, NewChargeItemViewModel newChargeItemViewModel, List<ItemModifierGroup> list) {
        super(0);
        this.item = item;
        this.viewModel = newChargeItemViewModel;
        this.modifierGroups = list;
    }

    @Override
    public final Disposable invoke() {
        Item item = this.item;
        Iterable taxRateIds = item.getTaxRateIds();
        // Sizes the list to the id count when the ids form a Collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(taxRateIds, 10));
        Iterator it = taxRateIds.iterator();
        while (it.hasNext()) {
            arrayList.add(((Item.ItemTaxRateId) it.next()).getId());
        }
        NewChargeItemViewModel newChargeItemViewModel = this.viewModel;
        // firstElement() takes one emission and completes; if the lookup completes without
        // emitting, the handler never runs and no preparation starts.
        return newChargeItemViewModel.taxRateService.observeTaxRatesByIds(arrayList).firstElement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaxableAssignmentHandler(item, newChargeItemViewModel, this.modifierGroups)::invoke);
    }
}
