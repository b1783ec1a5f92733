package com.valvonix.swipesimple.ui.item_catalog.sections;

import al.Unit;

import android.app.Application;

import androidx.fragment.app.b1_2;
import androidx.lifecycle.MutableLiveData;

import app.ui.modifiers.CollectionsKt;

import ak.g_2;

import bk.AndroidSchedulers;

import app.catalog.RxLambdaAdapter;

import catalogui.FunctionLambda;
import app.itemcatalog.ui.ItemCatalogInitializer;
import app.itemcatalog.ui.SectionListBuilder;
import app.itemcatalog.ui.SectionListConsumer;

import app.category.remote.CategoryService;

import ck.CompositeDisposable;
import ck.Disposable;

import app.device.DeviceChecks;

import app.discount.service.DiscountService;

import app.item.ItemRepository;

import itemcatalog.ItemCatalogSection;
import itemcatalog.ItemCatalogViewModel;

import java.util.List;

import jk.k_2;
import jk.l_2;

import ll.Function0;

import ml.Intrinsics;
import ml.Lambda;

import ok.i_2;

import app.request.OptionalValue;

import rxconsumers.ConsumerLambda;

import rxsubscribers.SubscribeLambda;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import xk.Schedulers;

/**
 * Backs the sections screen. It builds the section list, tracks the selected section, and provides
 * one-shot events for clicks, scrolling and refresh results.
 */
public final class ItemCatalogSectionsViewModel extends BaseViewModel {

    // Merges the category, discount and item refreshes into one source
    public static final l_2 combineSections(final ItemCatalogSectionsViewModel itemCatalogSectionsViewModel) {
        // One source per refresh, placed in the order category, discount, item.
        ak.a_2[] sources = new ak.a_2[3];

        ok.k_2 categoriesSource = itemCatalogSectionsViewModel.categoryService.refreshCategories();

        sources[0] = new k_2<>(categoriesSource);

        i_2 discountsSource = itemCatalogSectionsViewModel.discountService.refreshDiscounts();

        sources[1] = new k_2<>(discountsSource);

        i_2 itemsSource = itemCatalogSectionsViewModel.itemService.refreshItems();

        sources[2] = new k_2<>(itemsSource);
        return new l_2(CollectionsKt.Q(sources));
    }

    /**
     * All six dependencies are required, and each is checked for null before anything is stored.
     */
    public ItemCatalogSectionsViewModel(Application application, CategoryService categoryService, DeviceChecks deviceService, DiscountService discountService, ItemCatalogViewModel itemCatalogManager, ItemRepository itemService) {
        super(application);
        Intrinsics.f(application, "application");
        Intrinsics.f(categoryService, "categoryService");
        Intrinsics.f(deviceService, "deviceService");
        Intrinsics.f(discountService, "discountService");
        Intrinsics.f(itemCatalogManager, "itemCatalogManager");
        Intrinsics.f(itemService, "itemService");
        this.categoryService = categoryService;
        this.deviceService = deviceService;
        this.discountService = discountService;
        this.itemCatalogManager = itemCatalogManager;
        this.itemService = itemService;
        this.sections = new MutableLiveData<>();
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
        boolean isTablet = DeviceChecks.isTablet(application);
        ItemCatalogViewModel manager = itemCatalogManager;
        // Tablets show a section right away, starting with all items
        if (isTablet) {
            ItemCatalogSection itemCatalogSection = ItemCatalogSection.AllItems.instance;
            Intrinsics.f(itemCatalogSection, "itemCatalogSection");
            manager.getClass();
            OptionalValue optionalValue = new OptionalValue<>(itemCatalogSection);
            manager.sectionsResult.d(optionalValue);
        }

        g_2 categories = categoryService.getCategories();
        SectionListBuilder sectionListBuilder = new SectionListBuilder(this);
        // Categories are mapped into section rows on Schedulers.c, and results are delivered on
        // the Android main thread.
        g_2 scheduledCategories = categories.c(new FunctionLambda(0, sectionListBuilder)).i(Schedulers.c).d(AndroidSchedulers.a());
        SectionListConsumer sectionListConsumer = new SectionListConsumer(this);
        Disposable f = scheduledCategories.f(new ConsumerLambda(28, sectionListConsumer));
        CompositeDisposable disposables = this.disposables;
        // Every subscription here goes into disposables or through addDisposable, so it can be
        // released together with the view model.
        disposables.d(f);

        // Subscribes to the manager's selected section. A tablet's preset AllItems therefore comes
        // through the same path as any later choice.
        final class SectionsLoader extends Lambda implements Function0 {

            @Override
            public final Object invoke() {
                ItemCatalogSectionsViewModel model = ItemCatalogSectionsViewModel.this;
                ak.n_2 selectedSections = model.itemCatalogManager.sectionsResult.s(Schedulers.c).m(AndroidSchedulers.a());
                SelectedSectionHandler selectedSectionHandler = new SelectedSectionHandler(model);
                return selectedSections.p(new SubscribeLambda(6, selectedSectionHandler));
            }

            public SectionsLoader() {
                super(0);
            }
        }

        addDisposable(new SectionsLoader());
        ak.n_2 navigationEvents = manager.navigationEvents;

        ItemCatalogInitializer itemCatalogInitializer = new ItemCatalogInitializer(this);
        // Navigation events from the shared manager are routed to ItemCatalogInitializer.
        disposables.d(navigationEvents.p(new RxLambdaAdapter(4, itemCatalogInitializer)));
        // Runs the three combined refreshes, subscribed on Schedulers.c.
        final class CombinedSectionsLoader extends Lambda implements Function0 {

            @Override
            public final Object invoke() {
                return b1_2.b(combineSections(ItemCatalogSectionsViewModel.this).m().q(Schedulers.c));
            }

            public CombinedSectionsLoader() {
                super(0);
            }
        }

        addDisposable(new CombinedSectionsLoader());
    }

    public final CategoryService categoryService;
    public final DeviceChecks deviceService;
    public final DiscountService discountService;
    public final ItemCatalogViewModel itemCatalogManager;
    public final ItemRepository itemService;
    public final MutableLiveData<List<ItemCatalogSection>> sections;
    public final MutableLiveData<ItemCatalogSection> selectedSection;
    /**
     * Click, scroll and refresh results are SingleEventLiveData. sectionClicked only fires for a
     * non-null selection; see SelectedSectionHandler.
     */
    public final SingleEventLiveData<ItemCatalogSection> sectionClicked;
    public final SingleEventLiveData<Unit> scrollToTop;
    public final SingleEventLiveData<Unit> refreshDone;
    public final SingleEventLiveData<Unit> refreshFailed;
}
