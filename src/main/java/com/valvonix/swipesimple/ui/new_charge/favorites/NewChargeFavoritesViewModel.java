/*
 * Backs the new-charge favorites screen with three live values: the page tabs, the selected page
 * position and the contents of the current page. It also holds the session auth token that the
 * fragment uses for image requests. onFirstLoad starts two independent background loads, each
 * built inside a lambda given to addDisposable. One maps the current session to its token and
 * passes the result to SelectedPageIdSetter on the main thread. The other loads the favorites
 * pages, keeps only the first result and passes it to SetupFavoritesPagesReference on the main
 * thread. The nested PageItem types pair a slot position with either a discount or an item and its
 * modifier groups.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;


import android.app.Application;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;

import app.cart.Cart;

import app.catalog.RxLambdaAdapter;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import app.discount.service.DiscountService;

import app.login.flow.DispatchingCallback;

import favorites.FavoritesPageEntitiesFlow;
import favorites.FavoritesPageRepository;

import app.item.ItemRepository;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.di.RemoteLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.modifiers.ModifierGroupRepository;

import app.newcharge.ModifierSelectionController;

import session.SessionRepository;

import app.taxrate2.TaxRateService;

import app.viewmodel.BaseViewModel;
import app.viewmodel.FavoritesPageLoadStep;
import app.viewmodel.SingleEventLiveData;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle;
import io.reactivex.internal.operators.flowable.FlowableFlatMapSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import io.reactivex.internal.operators.single.SingleNever;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class NewChargeFavoritesViewModel extends BaseViewModel {
    /**
     * Not set in this file. The fragment reads it when loading item images and sends no auth
     * header while it is null.
     */
    public String authToken;
    public final DiscountService discountService;
    public final FavoritesPageRepository favoritesPageService;
    public final SingleEventLiveData<List<FavoritesPageTab>> pageTabs;
    public final MutableLiveData<List<PageItem>> pageContents;
    public final ItemRepository itemService;
    public final ModifierGroupRepository itemModifierGroupService;
    public final ModifierSelectionController itemCartPrepCoordinator;
    public final RemoteLogger loggingService;
    /**
     * Holds a zero-based page position; the fragment adds one to it to find the page button.
     */
    public final MutableLiveData<Integer> selectedPosition;
    public final SessionRepository sessionService;
    public final Cart shoppingCart;
    public final TaxRateService taxRateService;

    /**
     * Base type for one tile on a favorites page. Its position is used unchanged as the slot index
     * in the fragment's favorites_page_position_ ids.
     */
    public abstract static class PageItem {
        public final int position;

        public static final class DiscountPageItem extends PageItem {
            public final Discount discount;

            static {
                int stable = Discount.$stable;
            }

            /**
             * The arguments come discount first and position second, the reverse of ItemPageItem's
             * order.
             */
            public DiscountPageItem(Discount discount, int position) {
                super(position);
                this.discount = discount;
            }
        }

        public PageItem(int position) {
            this.position = position;
        }

        public static final class ItemPageItem extends PageItem {
            public final Item item;
            public final List<ItemModifierGroup> itemModifierGroups;

            /**
             * Both arguments must be non-null, so an item with no modifier groups needs an empty
             * list.
             */
            public ItemPageItem(int position, Item item, List<ItemModifierGroup> itemModifierGroups) {
                super(position);
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(itemModifierGroups, "itemModifierGroups");
                this.item = item;
                this.itemModifierGroups = itemModifierGroups;
            }
        }
    }

    public NewChargeFavoritesViewModel(Application application, DiscountService discountService, FavoritesPageRepository favoritesPageService, ItemRepository itemService, RemoteLogger loggingService, SessionRepository sessionService, Cart shoppingCart, TaxRateService taxRateService, ModifierGroupRepository itemModifierGroupService, ModifierSelectionController itemCartPrepCoordinator) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(discountService, "discountService");
        Intrinsics.checkNotNullParameter(favoritesPageService, "favoritesPageService");
        Intrinsics.checkNotNullParameter(itemService, "itemService");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
        Intrinsics.checkNotNullParameter(taxRateService, "taxRateService");
        Intrinsics.checkNotNullParameter(itemModifierGroupService, "itemModifierGroupService");
        Intrinsics.checkNotNullParameter(itemCartPrepCoordinator, "itemCartPrepCoordinator");
        this.discountService = discountService;
        this.favoritesPageService = favoritesPageService;
        this.itemService = itemService;
        this.loggingService = loggingService;
        this.sessionService = sessionService;
        this.shoppingCart = shoppingCart;
        this.taxRateService = taxRateService;
        this.itemModifierGroupService = itemModifierGroupService;
        this.itemCartPrepCoordinator = itemCartPrepCoordinator;
        // All three live values start with no value, so the fragment binds nothing until each one
        // is set.
        this.selectedPosition = new MutableLiveData<>();
        this.pageTabs = new SingleEventLiveData<>();
        this.pageContents = new MutableLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        // Reads the session's token off the main thread and hands it over on the main thread.
        final class LoadAuthToken extends Lambda implements Function0 {
            public LoadAuthToken() {
                super(0);
            }

            @Override
            public final Object invoke() {
                NewChargeFavoritesViewModel model = NewChargeFavoritesViewModel.this;
                // The session Maybe is mapped to its token. If it is empty, MaybeToSingle with a
                // null default raises an error, and onErrorResumeNext swaps that error, and any
                // other, for a Single that never emits, so the setter just never runs.
                MaybeFlatten sessions = model.sessionService.observeCurrentSession();
                RxLambdaAdapter tokenMapper = new RxLambdaAdapter(27, SessionAuthTokenGetter.INSTANCE);
                MaybeMap mappedSessions = new MaybeMap<>(sessions, tokenMapper);
                Single single = new MaybeToSingle<>(mappedSessions, null).onErrorResumeNext(SingleNever.INSTANCE).subscribeOn(Schedulers.io());
                // The result is delivered on the main thread, where live data and fields can be
                // set directly.
                Single observedSingle = new SingleObserveOn<>(single, AndroidSchedulers.mainThread());
                SelectedPageIdSetter onSuccess = new SelectedPageIdSetter(model);
                // ON_ERROR_MISSING is the error handler, but the never-emitting fallback keeps
                // upstream errors from reaching it.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess::invoke, Functions.ON_ERROR_MISSING);
                observedSingle.subscribe(observer);
                // The observer is returned, so addDisposable receives the live subscription.
                return observer;
            }
        }
        addDisposable(new LoadAuthToken());
        // Loads all favorites pages, falling back to an empty list on error.
        final class LoadFavoritesPages extends Lambda implements Function0 {
            public LoadFavoritesPages() {
                super(0);
            }

            @Override
            public final Object invoke() {
                NewChargeFavoritesViewModel model = NewChargeFavoritesViewModel.this;
                FavoritesPageRepository favoritesPageService = model.favoritesPageService;
                // Each value emitted by getAll goes through FavoritesPageLoadStep, which wraps
                // FavoritesPageEntitiesFlow, to become a Single of loaded pages.
                Flowable pages = favoritesPageService.favoritesPageRepository.getAll();
                FavoritesPageLoadStep loadStep = new FavoritesPageLoadStep(15, new FavoritesPageEntitiesFlow(favoritesPageService));
                // This repeats the argument check of flatMapSingle. Integer.MAX_VALUE lets every
                // inner Single run at once, and delayErrors set to false makes the first inner
                // error end the whole stream.
                ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                FlowableFlatMapSingle loadedPages = new FlowableFlatMapSingle<>(pages, loadStep, false, Integer.MAX_VALUE);
                // Index 0 with no default keeps only the first loaded result. An empty source or
                // any error becomes an empty list, so the callback gets a list instead of an
                // error.
                Single single = new FlowableElementAtSingle<>(loadedPages, 0L, null).onErrorReturnItem(EmptyList.INSTANCE).subscribeOn(Schedulers.io());
                Single observedSingle = new SingleObserveOn<>(single, AndroidSchedulers.mainThread());
                // SetupFavoritesPagesReference, bound to this model, receives the loaded pages on
                // the main thread.
                DispatchingCallback onSuccess = new DispatchingCallback(21, new SetupFavoritesPagesReference(model));
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, Functions.ON_ERROR_MISSING);
                observedSingle.subscribe(observer);
                return observer;
            }
        }
        addDisposable(new LoadFavoritesPages());
    }

    /**
     * Value type for one page button. Its hash is (id hash * 31 + name hash) * 31 + position, with
     * a null name counting as 0.
     */
    public static final class FavoritesPageTab {
        public final String id;
        public final Spannable name;
        public final int position;

        @Override
        public final String toString() {
            return "FavoritesPageTab(id=" + this.id + ", name=" + ((Object) this.name) + ", position=" + this.position + ")";
        }

        @Override
        public final int hashCode() {
            return (((this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + this.position;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FavoritesPageTab)) {
                return false;
            }
            FavoritesPageTab favoritesPageTab = (FavoritesPageTab) obj;
            // Each !(x ^ true) reduces to x, so id, name and position must all match.
            return !(Intrinsics.areEqual(this.id, favoritesPageTab.id) ^ true) && !(Intrinsics.areEqual(this.name, favoritesPageTab.name) ^ true) && this.position == favoritesPageTab.position;
        }

        /**
         * id must be non-null, while name may be null; the SpannableStringBuilder is stored as a
         * Spannable.
         */
        public FavoritesPageTab(String id, SpannableStringBuilder name, int position) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            this.name = name;
            this.position = position;
        }
    }
}
