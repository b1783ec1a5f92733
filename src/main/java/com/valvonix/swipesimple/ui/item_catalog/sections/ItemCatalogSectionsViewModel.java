/*
 * Supplies the section list screen: on first load it marks all items as the current section on
 * tablets, turns the category stream into section rows, forwards the shared catalog manager's
 * selections into selectedSection and sectionClicked, listens for navigation events and starts a
 * combined refresh of categories, discounts and items. refresh() reruns that combined refresh and
 * reports the result through refreshDone or refreshFailed. Every subscription is kept in
 * disposables or passed to addDisposable, and the LiveData fields are what
 * ItemCatalogSectionsFragment observes.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.catalog.RxLambdaAdapter;

import app.itemcatalog.ui.ItemCatalogInitializer;
import app.itemcatalog.ui.SectionListBuilder;
import app.itemcatalog.ui.SectionListConsumer;

import app.category.remote.CategoryService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.device.DeviceChecks;

import app.discount.service.DiscountService;

import app.item.ItemRepository;

import itemcatalog.ItemCatalogSection;
import itemcatalog.ItemCatalogViewModel;

import java.util.List;

import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableMergeIterable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import app.request.OptionalValue;



import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class ItemCatalogSectionsViewModel extends BaseViewModel {

    // Merges the category, discount and item refreshes into one source
    public static final CompletableMergeIterable combineSections(final ItemCatalogSectionsViewModel itemCatalogSectionsViewModel) {
        // Each source wraps a Single as a Completable, so the fetched values are discarded and
        // only success or failure matters. The merge subscribes to all three together and
        // completes once all three complete; the first error terminates it and disposes the
        // others. Every call builds fresh sources.
        Completable[] sources = new Completable[3];

        SingleFlatMap categoriesSource = itemCatalogSectionsViewModel.categoryService.refreshCategories();

        sources[0] = new CompletableFromSingle<>(categoriesSource);

        SingleDoOnSuccess discountsSource = itemCatalogSectionsViewModel.discountService.observeDiscounts();

        sources[1] = new CompletableFromSingle<>(discountsSource);

        SingleDoOnSuccess itemsSource = itemCatalogSectionsViewModel.itemService.getItems();

        sources[2] = new CompletableFromSingle<>(itemsSource);
        return new CompletableMergeIterable(CollectionsKt.listOf(sources));
    }

    public ItemCatalogSectionsViewModel(Application application, CategoryService categoryService, DeviceChecks deviceService, DiscountService discountService, ItemCatalogViewModel itemCatalogManager, ItemRepository itemService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(categoryService, "categoryService");
        Intrinsics.checkNotNullParameter(deviceService, "deviceService");
        Intrinsics.checkNotNullParameter(discountService, "discountService");
        Intrinsics.checkNotNullParameter(itemCatalogManager, "itemCatalogManager");
        Intrinsics.checkNotNullParameter(itemService, "itemService");
        this.categoryService = categoryService;
        this.deviceService = deviceService;
        this.discountService = discountService;
        this.itemCatalogManager = itemCatalogManager;
        this.itemService = itemService;
        this.sections = new MutableLiveData<>();
        // selectedSection starts with an explicit null value, so an observer receives null at
        // once; sections is created without any value.
        this.selectedSection = new MutableLiveData<>(null);
        this.sectionClicked = new SingleEventLiveData<>();
        this.scrollToTop = new SingleEventLiveData<>();
        this.refreshDone = new SingleEventLiveData<>();
        this.refreshFailed = new SingleEventLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        Application application = getApplication();
        deviceService.getClass();
        // Only on a tablet is AllItems pushed into the manager's sectionsResult, wrapped in
        // OptionalValue, and this happens before any subscription below is made.
        boolean isTablet = DeviceChecks.isTablet(application);
        ItemCatalogViewModel manager = itemCatalogManager;
        // Tablets show a section right away, starting with all items
        if (isTablet) {
            ItemCatalogSection itemCatalogSection = ItemCatalogSection.AllItems.INSTANCE;
            Intrinsics.checkNotNullParameter(itemCatalogSection, "itemCatalogSection");
            manager.getClass();
            OptionalValue optionalValue = new OptionalValue<>(itemCatalogSection);
            manager.sectionsResult.onNext(optionalValue);
        }

        Flowable categories = categoryService.getCategories();
        SectionListBuilder sectionListBuilder = new SectionListBuilder(this);
        // Categories are mapped into section rows on Schedulers.IO, and results are delivered on
        // the Android main thread.
        Flowable scheduledCategories = categories.map(sectionListBuilder::invoke).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SectionListConsumer sectionListConsumer = new SectionListConsumer(this);
        // The disposable is kept in disposables alongside the navigation subscription made below.
        Disposable f = scheduledCategories.subscribe(sectionListConsumer::invoke);
        CompositeDisposable disposables = this.disposables;
        disposables.add(f);

        // Subscribes to the manager's selection stream on the IO scheduler and hands each
        // OptionalValue to SelectedSectionHandler on the main thread; invoke returns the
        // Disposable, which addDisposable receives through this Function0.
        final class SectionsLoader extends Lambda implements Function0 {

            @Override
            public final Object invoke() {
                ItemCatalogSectionsViewModel model = ItemCatalogSectionsViewModel.this;
                Observable selectedSections = model.itemCatalogManager.sectionsResult.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                SelectedSectionHandler selectedSectionHandler = new SelectedSectionHandler(model);
                return selectedSections.subscribe(selectedSectionHandler::invoke);
            }

            public SectionsLoader() {
                super(0);
            }
        }

        addDisposable(new SectionsLoader());
        Observable navigationEvents = manager.navigationEvents;

        ItemCatalogInitializer itemCatalogInitializer = new ItemCatalogInitializer(this);
        // Navigation events from the manager reach ItemCatalogInitializer through an
        // RxLambdaAdapter built with 4; this subscription sets no scheduler, so it runs on
        // whatever thread the events are emitted on.
        disposables.add(navigationEvents.subscribe(new RxLambdaAdapter(4, itemCatalogInitializer)));
        // Runs the three combined refreshes, subscribed on Schedulers.IO.
        final class CombinedSectionsLoader extends Lambda implements Function0 {

            @Override
            public final Object invoke() {
                // onErrorComplete swallows any failure of the first-load refresh, so nothing is
                // reported to the UI, and no observeOn is needed because no LiveData is touched.
                return combineSections(ItemCatalogSectionsViewModel.this).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
            }

            public CombinedSectionsLoader() {
                super(0);
            }
        }

        addDisposable(new CombinedSectionsLoader());
    }

    /**
     * Pull to refresh: runs the category, discount and item refreshes again and reports the
     * outcome through refreshDone or refreshFailed.
     */
    public final void refresh() {
        // observeOn moves both callbacks to the main thread, where setValue is called; passing an
        // error consumer keeps a failure from reaching the Rx global error handler and turns it
        // into one refreshFailed event.
        addDisposable(() -> combineSections(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> refreshDone.setValue(Unit.INSTANCE), error -> refreshFailed.setValue(Unit.INSTANCE)));
    }

    public final CategoryService categoryService;
    public final DeviceChecks deviceService;
    public final DiscountService discountService;
    public final ItemCatalogViewModel itemCatalogManager;
    public final ItemRepository itemService;
    public final MutableLiveData<List<ItemCatalogSection>> sections;
    /**
     * Null means no section is selected; SelectedSectionHandler posts both null and non-null
     * values here.
     */
    public final MutableLiveData<ItemCatalogSection> selectedSection;
    /**
     * Posted by SelectedSectionHandler only for non-null selections, and observed by the fragment
     * to navigate.
     */
    public final SingleEventLiveData<ItemCatalogSection> sectionClicked;
    public final SingleEventLiveData<Unit> scrollToTop;
    public final SingleEventLiveData<Unit> refreshDone;
    public final SingleEventLiveData<Unit> refreshFailed;
}
