/*
 * Backs the new-charge item screen. On first load it posts the tax-collection setting once and
 * subscribes to categories, items and stored modifier groups, each on the io scheduler with
 * results delivered on the main thread. It then exposes them through live data the screen
 * observes. hasManyItems is derived from the item list rather than posted. Selecting an item hands
 * the work to ItemTaxableAssignmentLoader, which receives the item, its groups and this view
 * model.
 */
package com.valvonix.swipesimple.ui.new_charge.item;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.category.remote.CategoryService;
import app.cart.Cart;
import app.item.ItemRepository;
import app.modifiers.ModifierGroupEntityListMapper;
import app.modifiers.ModifierGroupRepository;
import app.newcharge.ModifierSelectionController;
import app.newcharge2.ItemTaxableAssignmentLoader;
import app.settings2.SettingsRepository;
import app.taxrate2.TaxRateService;
import app.viewmodel.BaseViewModel;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NewChargeItemViewModel extends BaseViewModel {
	public final CategoryService categoryService;
	public final ItemRepository itemService;
	public final ModifierSelectionController itemCartPrepCoordinator;
	public final ModifierGroupRepository itemModifierGroupService;
	public final Cart shoppingCart;
	public final TaxRateService taxRateService;
	public final SettingsRepository settingsService;

	public final MutableLiveData<List<Category>> categories;
	public final MutableLiveData<List<Item>> items;
	/**
	 * Keyed by modifier group id and rebuilt as a new map on every emission of the group stream.
	 */
	public final MutableLiveData<HashMap<String, ItemModifierGroup>> itemModifierGroups;
	public final LiveData hasManyItems;

	public final MutableLiveData<Boolean> settingsEnabled;

	public NewChargeItemViewModel(Application application, CategoryService categoryService, ItemRepository itemService, ModifierSelectionController itemCartPrepCoordinator, ModifierGroupRepository itemModifierGroupService, Cart shoppingCart, TaxRateService taxRateService, SettingsRepository settingsService) {
		super(application);

		// Each dependency is null-checked before assignment, so a missing one fails construction
		// instead of a later load.
		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(categoryService, "categoryService");
		Intrinsics.checkNotNullParameter(itemService, "itemService");
		Intrinsics.checkNotNullParameter(itemCartPrepCoordinator, "itemCartPrepCoordinator");
		Intrinsics.checkNotNullParameter(itemModifierGroupService, "itemModifierGroupService");
		Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
		Intrinsics.checkNotNullParameter(taxRateService, "taxRateService");
		Intrinsics.checkNotNullParameter(settingsService, "settingsService");

		this.categoryService = categoryService;
		this.itemService = itemService;
		this.itemCartPrepCoordinator = itemCartPrepCoordinator;
		this.itemModifierGroupService = itemModifierGroupService;
		this.shoppingCart = shoppingCart;
		this.taxRateService = taxRateService;
		this.settingsService = settingsService;

		categories = new MutableLiveData<>();
		items = new MutableLiveData<>();
		itemModifierGroups = new MutableLiveData<>();
		// True once the item list holds more than ten entries: 11 items give true, exactly 10 give
		// false. It has no value until items has one and hasManyItems is observed.
		hasManyItems = Transformations.map(items, items -> items.size() > 10);
		settingsEnabled = new MutableLiveData<>();
	}

	@Override
	public final void onFirstLoad() {
		// Read once per first load rather than observed, so a later change to the collect-tax
		// setting is not reflected here.
		settingsEnabled.postValue(settingsService.isCollectTaxEnabled());

		// distinctUntilChanged skips a list equal to the one before it, so observers are not
		// re-notified for unchanged data.
		addDisposable(() -> categoryService.getCategories().distinctUntilChanged()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CategoryListPoster(categories)::invoke));

		// Same pattern as categories; each posted list also drives hasManyItems.
		addDisposable(() -> itemService.observeItems().distinctUntilChanged()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ItemListPoster(items)::invoke));

		// Stored modifier groups are mapped first, then posted keyed by their id
		addDisposable(() -> {
			// Raw rows from groupTable are converted by ModifierGroupEntityListMapper before
			// de-duplication, so distinctUntilChanged compares mapped group lists, not table rows.
			ModifierGroupRepository repository = itemModifierGroupService;
			Flowable source = repository.groupTable.observeAll();
			ModifierGroupEntityListMapper mapper = new ModifierGroupEntityListMapper(repository);
			return new FlowableMap<>(source, mapper::invoke).distinctUntilChanged()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ModifierGroupMapper(NewChargeItemViewModel.this)::invoke);
		});
	}

	/**
	 * A tapped item goes to the cart through itemCartPrepCoordinator, with the tax rates its
	 * taxable assignment calls for. Modifier groups and prompted taxes are asked for there.
	 */
	public final void onItemSelected(Item item, List<ItemModifierGroup> itemModifierGroups) {
		// A new loader is created on every call, so repeated taps start separate loads, each
		// handed to addDisposable.
		addDisposable(new ItemTaxableAssignmentLoader(item, this, itemModifierGroups));
	}
}
