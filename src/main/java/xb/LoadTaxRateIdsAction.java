/*
 * Deferred action that adds a favorite item to the cart after looking up its tax rates. It
 * collects the item's tax-rate ids, observes the matching rates on the I/O scheduler and delivers
 * each emitted list on the main thread to AddFavoriteItemToCart. It returns the subscription's
 * Disposable. The caller must keep it and dispose it, because every emission made while the
 * subscription lives adds the item again.
 */
package xb;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LoadTaxRateIdsAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final Item $item;
    public final NewChargeFavoritesViewModel this$0;

    @Override
    public final Disposable invoke() {
        Item item = this.$item;
        Iterable taxRateIds = item.getTaxRateIds();
        // The list is presized to the id collection's size when it is a collection, otherwise to
        // 10. An item with no tax rates yields an empty id list.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxRateIds, 10));
        for (Item.ItemTaxRateId id : (Iterable<Item.ItemTaxRateId>) taxRateIds) {
            ids.add(id.getId());
        }
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = this.this$0;
        // subscribeOn moves the lookup onto the I/O scheduler. observeOn hands results to the
        // Android main thread, where the cart is changed.
        Flowable taxRates = newChargeFavoritesViewModel.taxRateService.observeTaxRatesByIds(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AddFavoriteItemToCart addToCart = new AddFavoriteItemToCart(item, newChargeFavoritesViewModel);
        return taxRates.subscribe(addToCart::invoke);
    }

    public LoadTaxRateIdsAction(Item item, NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(0);
        this.$item = item;
        this.this$0 = newChargeFavoritesViewModel;
    }
}
