/*
 * Drives the item catalog's section content screen from streams on the shared catalog view model.
 * On first load it subscribes three independent streams. Selected sections are filtered for
 * absence and then configure the flags and start a loader. Section events refresh the title, and
 * navigation events fire a one-shot dismiss. Each subscription is handed to addDisposable, and the
 * screen observes the resulting LiveData. On cleanup it pushes an empty OptionalValue into the
 * shared sectionsResult, which the section filter drops.
 */
package com.valvonix.swipesimple.ui.item_catalog.section_content;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.taxrate2.ApiSideEffectDispatcher;

import app.category.remote.CategoryService;

import app.discount.service.DiscountService;

import app.itemform.LambdaDispatcher;

import app.printing.DispatchingFunction;

import app.item.ItemRepository;

import itemcatalog.ItemCatalogState;

import itemcatalog.ItemCatalogViewModel;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.catalog.RxLambdaAdapter;

import session.SessionRepository;

import app.request.OptionalValue;

import app.viewmodel.BaseViewModel;

import app.viewmodel.SingleEventLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ItemCatalogSectionContentViewModel extends BaseViewModel {
    public final CategoryService categoryService;
    public final DiscountService discountService;
    public final ItemCatalogViewModel itemCatalogManager;
    public final ItemRepository itemService;
    public final SessionRepository sessionService;
    /**
     * Has no initial value; the Favorites branch of ConfigureSectionReference posts null to it.
     */
    public final MutableLiveData<ItemCatalogState> sectionsState;
    /**
     * These four flags start as false until a section is configured.
     */
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<Boolean> isContentVisible;
    public final MutableLiveData<Boolean> isErrorVisible;
    public final MutableLiveData<String> sectionTitle;
    /**
     * Null until a Category section is configured; other section kinds do not change it.
     */
    public String selectedSectionId;
    public final SingleEventLiveData<Unit> dismissEvent;

    /**
     * Reads the list out of a loaded state and reports whether it has no entries; the model
     * parameter is not read. Any other state, null included, throws NoWhenBranchMatchedException,
     * so callers must pass ItemsLoaded or DiscountsLoaded.
     */
    public static final boolean isSectionEmpty(ItemCatalogSectionContentViewModel model, ItemCatalogState sectionState) {
        Collection list;
        if (sectionState instanceof ItemCatalogState.ItemsLoaded) {
            list = ((ItemCatalogState.ItemsLoaded) sectionState).items;
        } else if (sectionState instanceof ItemCatalogState.DiscountsLoaded) {
            list = ((ItemCatalogState.DiscountsLoaded) sectionState).discounts;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return list.isEmpty();
    }

    @Override
    public final void onCleanup() {
        // The empty OptionalValue carries a null section, which the section filter turns into a
        // stream with no items. No new configuration follows from it.
        this.itemCatalogManager.sectionsResult.onNext(new OptionalValue<>());
    }

    @Override
    public final void onFirstLoad() {
        // addDisposable is given the factory lambdas; each invoke starts its subscription and
        // returns the Disposable.
        addDisposable(new SectionsStreamSubscriber());
        addDisposable(new TitleStreamSubscriber());
        addDisposable(new DismissStreamSubscriber());
    }

    public ItemCatalogSectionContentViewModel(Application application, CategoryService categoryService, DiscountService discountService, ItemCatalogViewModel itemCatalogManager, ItemRepository itemService, SessionRepository sessionService) {
        super(application);
        this.categoryService = categoryService;
        this.discountService = discountService;
        this.itemCatalogManager = itemCatalogManager;
        this.itemService = itemService;
        this.sessionService = sessionService;
        this.sectionsState = new MutableLiveData<>();
        // Boolean is immutable, so one boxed false can seed all four flags.
        Boolean bool = false;
        this.isLoading = new MutableLiveData<>(bool);
        this.isRefreshing = new MutableLiveData<>(bool);
        this.isContentVisible = new MutableLiveData<>(bool);
        this.isErrorVisible = new MutableLiveData<>(bool);
        this.sectionTitle = new MutableLiveData<>();
        this.dismissEvent = new SingleEventLiveData<>();
    }

    private final class SectionsStreamSubscriber extends Lambda<Disposable> implements Function0<Disposable> {
        SectionsStreamSubscriber() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Disposable invoke() {
            // Seeded with an argument-less OptionalValue. filterEmptySectionsReference turns any
            // OptionalValue holding null into ObservableNever.INSTANCE instead of a section, so
            // configureSectionReference only ever receives a non-null section.
            Observable startWith = ItemCatalogSectionContentViewModel.this.itemCatalogManager.sectionsResult.onErrorReturnItem(new OptionalValue<>());
            final FilterEmptySectionsReference filterEmptySectionsReference = new FilterEmptySectionsReference(ItemCatalogSectionContentViewModel.this);
            Observable flatMap = startWith.flatMap(new RxLambdaAdapter(29, filterEmptySectionsReference));
            // Upstream work is subscribed on the IO scheduler, but results are observed on the
            // main thread, so ConfigureSectionReference runs there.
            Observable observeOn = flatMap.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final ConfigureSectionReference configureSectionReference = new ConfigureSectionReference(ItemCatalogSectionContentViewModel.this);
            return observeOn.subscribe(new LambdaDispatcher(27, configureSectionReference));
        }
    }

    private final class TitleStreamSubscriber extends Lambda<Disposable> implements Function0<Disposable> {
        TitleStreamSubscriber() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Disposable invoke() {
            // Every section event only recomputes the title; flags, loaders and selectedSectionId
            // are left untouched.
            Observable observable = ItemCatalogSectionContentViewModel.this.itemCatalogManager.sectionEvents;
            final SectionTitleUpdater sectionTitleUpdater = new SectionTitleUpdater(ItemCatalogSectionContentViewModel.this);
            return observable.subscribe(new DispatchingFunction(5, sectionTitleUpdater));
        }
    }

    private final class DismissStreamSubscriber extends Lambda<Disposable> implements Function0<Disposable> {
        DismissStreamSubscriber() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Disposable invoke() {
            // Every navigation event, whatever it carries, posts a dismiss through
            // DismissEventSetter.
            Observable dismissObservable = ItemCatalogSectionContentViewModel.this.itemCatalogManager.navigationEvents;
            final DismissEventSetter dismissEventSetter = new DismissEventSetter(ItemCatalogSectionContentViewModel.this);
            return dismissObservable.subscribe(new ApiSideEffectDispatcher(2, dismissEventSetter));
        }
    }
}
