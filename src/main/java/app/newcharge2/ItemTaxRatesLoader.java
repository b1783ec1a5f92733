/*
 * Resolves the tax rate ids listed on an item to tax rates, then, once the first result arrives,
 * hands them to ItemTaxRatesSaveHandler, which adds the item to the shopping cart.
 */
package app.newcharge2;

import app.taxrate2.TaxRateService;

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

public final class ItemTaxRatesLoader extends Lambda implements Function0 {
    public final NewChargeItemViewModel viewModel;
    public final Item item;
    public final List<ItemModifierGroup> modifierGroups;

    public ItemTaxRatesLoader(Item item, NewChargeItemViewModel newChargeItemViewModel, List list) {
        super(0);
        this.viewModel = newChargeItemViewModel;
        this.item = item;
        this.modifierGroups = list;
    }

    @Override
    public final Object invoke() {
        NewChargeItemViewModel newChargeItemViewModel = this.viewModel;
        TaxRateService taxRateService = newChargeItemViewModel.taxRateService;
        Item item = this.item;
        Iterable taxRateIds = item.getTaxRateIds();
        // Sizes the id list to the number of ids when they form a Collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(taxRateIds, 10));
        Iterator it = taxRateIds.iterator();
        while (it.hasNext()) {
            arrayList.add(((Item.ItemTaxRateId) it.next()).getId());
        }
        // Only the first emission is used; the lookup is subscribed on the IO scheduler and the
        // handler runs on the main thread. The Disposable is returned, so the caller can cancel
        // before the item reaches the cart.
        return taxRateService.observeTaxRatesByIds(arrayList).firstElement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemTaxRatesSaveHandler(item, newChargeItemViewModel, this.modifierGroups)::invoke);
    }
}
