/*
 * Second stage of loading a favorites page: it takes the page's content entries, fetches
 * everything they refer to, and yields a Single of page items. Entries are split by type into item
 * ids and discount ids, keeping their order. The items are read from the item store, converted,
 * and each one is expanded with its modifier groups; the discounts are read from the discount
 * cache and converted. The two Singles are zipped, and the resulting pair goes to
 * ContentSelectionMapper together with the original entry list, which matches the loaded objects
 * back to the entries.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;

import io.reactivex.Single;

import app.catalog.RxLambdaAdapter;
import app.item.ItemRepository;
import app.util.AppHelpers;
import app.item.ItemsFromEntities;
import app.itemform.LambdaDispatcher;
import app.login.flow.DispatchingCallback;
import app.viewmodel.CallbackFunction;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import app.discount.service.DiscountService;
import app.discount.service.EntitiesToDiscounts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xb.ItemModifierGroupsFlow;
import xb.ListIdentity;

import io.reactivex.internal.operators.single.SingleFlatMapIterableObservable;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.single.SingleMap;

public final class LoadFavoriteContents extends Lambda implements Function1 {
    public final NewChargeFavoritesViewModel this$0;

    public LoadFavoriteContents(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1);
        this.this$0 = newChargeFavoritesViewModel;
    }

    // Loads the page's items (with modifier groups) and discounts together, then maps them to page items.
    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "favoritePageContents");
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = this.this$0;
        newChargeFavoritesViewModel.getClass();
        // The first pass keeps only ITEM entries. Entries of other types are skipped here and are
        // either handled in the discount pass or not at all.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            boolean isItem = false;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            FavoritesPage.FavoritesPageContent favoritesPageContent = (FavoritesPage.FavoritesPageContent) next;
            if (favoritesPageContent.getType() == FavoritesPage.ContentType.ITEM) {
                isItem = true;
            }
            if (isItem) {
                arrayList.add(next);
            }
        }
        // Pre-sized to the filtered count (collectionSizeOrDefault falls back to 10 only for
        // iterables that are not Collections), this collects the data ids of the item entries and
        // passes duplicates through unchanged.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object itemContent : arrayList) {
            FavoritesPage.FavoritesPageContent favoritesPageContent2 = (FavoritesPage.FavoritesPageContent) itemContent;
            arrayList2.add(favoritesPageContent2.getData().getDataId());
        }
        // The same filtering is done for DISCOUNT entries; for example, contents [ITEM a, DISCOUNT
        // b, ITEM c] give item ids [a, c] and discount ids [b].
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = list.iterator();
        while (true) {
            boolean isDiscount = false;
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            FavoritesPage.FavoritesPageContent favoritesPageContent3 = (FavoritesPage.FavoritesPageContent) next2;
            if (favoritesPageContent3.getType() == FavoritesPage.ContentType.DISCOUNT) {
                isDiscount = true;
            }
            if (isDiscount) {
                arrayList3.add(next2);
            }
        }
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
        for (Object discountContent : arrayList3) {
            FavoritesPage.FavoritesPageContent favoritesPageContent4 = (FavoritesPage.FavoritesPageContent) discountContent;
            arrayList4.add(favoritesPageContent4.getData().getDataId());
        }
        ItemRepository itemService = newChargeFavoritesViewModel.itemService;
        itemService.getClass();
        // Nothing subscribes in this method: each step only composes the RxJava chain, which runs
        // once the returned Single is subscribed to.
        Single itemsByIds = itemService.itemStore.findByIds(arrayList2);
        ItemsFromEntities itemsFromEntities = new ItemsFromEntities(itemService);
        LambdaDispatcher itemsMapper = new LambdaDispatcher(21, itemsFromEntities);
        itemsByIds.getClass();
        SingleMap hVar = new SingleMap<>(itemsByIds, itemsMapper);
        ListIdentity listIdentity = ListIdentity.INSTANCE;
        CallbackFunction listAdapter = new CallbackFunction(25, listIdentity);
        // Flattens the converted item list into a stream of single items so each one can get its
        // own modifier-group lookup.
        SingleFlatMapIterableObservable items = new SingleFlatMapIterableObservable<>(hVar, listAdapter);
        ItemModifierGroupsFlow modifierGroupsFlow = new ItemModifierGroupsFlow(newChargeFavoritesViewModel);
        CallbackFunction modifierGroupsCallback = new CallbackFunction(25, modifierGroupsFlow);
        // flatMapSingle does not keep item order, and with delayErrors set to false a failure in
        // any one lookup fails the whole list. The lost order does no harm because
        // ContentSelectionMapper matches by id.
        Single m = new ObservableFlatMapSingle<>(items, modifierGroupsCallback, false).toList();
        DiscountService discountService = newChargeFavoritesViewModel.discountService;
        Single byIds = discountService.discountCache.findByIds(arrayList4);
        EntitiesToDiscounts entitiesToDiscounts = new EntitiesToDiscounts(discountService);
        LambdaDispatcher discountsMapper = new LambdaDispatcher(16, entitiesToDiscounts);
        byIds.getClass();
        // The zip waits for both the item list and the discount list; if either fails, the zipped
        // Single fails and no page items are produced.
        Single zipped = Single.zip(m, new SingleMap<>(byIds, discountsMapper), AppHelpers.INSTANCE);
        // Receives the unfiltered entry list so that entry order and positions come from the page
        // itself.
        ContentSelectionMapper contentSelectionMapper = new ContentSelectionMapper(newChargeFavoritesViewModel, list);
        CallbackFunction mapperCallback = new CallbackFunction(18, contentSelectionMapper);
        return new SingleMap<>(zipped, mapperCallback);
    }
}
