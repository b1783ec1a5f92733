/*
 * Deferred action that starts cart preparation for an item. It collects the item's tax-rate ids,
 * observes those rates on the I/O scheduler, and hands the item, its modifier groups and each
 * emitted list to ApplyTaxableAssignment on the main thread. It returns the subscription's
 * Disposable. The caller has to keep it, because every later emission starts preparation again
 * until the subscription is disposed.
 */
package xb;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class TaxableAssignmentFlow extends Lambda<Disposable> implements Function0<Disposable> {
    public final Item $item;
    public final NewChargeFavoritesViewModel this$0;
    public final List<ItemModifierGroup> $itemModifierGroups;

    @Override
    public final Disposable invoke() {
        Item item = this.$item;
        Iterable taxRateIds = item.getTaxRateIds();
        // Every tax-rate id is collected even when the item's assignment ignores them. Only a
        // TAXABLE item uses the resulting rates.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxRateIds, 10));
        for (Item.ItemTaxRateId id : (Iterable<Item.ItemTaxRateId>) taxRateIds) {
            ids.add(id.getId());
        }
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = this.this$0;
        // The lookup runs on the I/O scheduler. Results arrive on the main thread, where the
        // coordinator is started.
        Flowable taxRates = newChargeFavoritesViewModel.taxRateService.observeTaxRatesByIds(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The modifier groups captured at construction are passed on unchanged.
        ApplyTaxableAssignment applyTaxable = new ApplyTaxableAssignment(item, newChargeFavoritesViewModel, this.$itemModifierGroups);
        return taxRates.subscribe(applyTaxable::invoke);
    }

    public TaxableAssignmentFlow(Item item, NewChargeFavoritesViewModel newChargeFavoritesViewModel, List<ItemModifierGroup> list) {
        super(0);
        this.$item = item;
        this.this$0 = newChargeFavoritesViewModel;
        this.$itemModifierGroups = list;
    }
}
