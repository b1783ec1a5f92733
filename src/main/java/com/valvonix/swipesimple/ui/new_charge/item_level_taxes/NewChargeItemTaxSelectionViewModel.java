/*
 * Supplies the item-level tax picker. On first load it subscribes to the merchant's tax rates,
 * which SortedTaxRatesHandler sorts and sets into taxRates. It also seeds selectedTaxes from the
 * coordinator's current taxRateSelection. hasSelection follows selectedTaxes and is true only
 * while a TaxChoice is present.
 */
package com.valvonix.swipesimple.ui.new_charge.item_level_taxes;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.newcharge.ModifierSelectionController;
import app.newcharge2.TaxChoice;
import app.taxrate2.TaxRateService;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import app.itemform.LambdaDispatcher;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NewChargeItemTaxSelectionViewModel extends BaseViewModel {
	public final ModifierSelectionController itemCartPrepCoordinator;
	public final TaxRateService taxRateService;

	public final SingleEventLiveData<List<TaxRateApiModel>> taxRates;
	public final MutableLiveData<TaxChoice> selectedTaxes;
	public final LiveData hasSelection;

	public NewChargeItemTaxSelectionViewModel(Application application, ModifierSelectionController itemCartPrepCoordinator, TaxRateService taxRateService) {
		super(application);

		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(itemCartPrepCoordinator, "itemCartPrepCoordinator");
		Intrinsics.checkNotNullParameter(taxRateService, "taxRateService");

		this.itemCartPrepCoordinator = itemCartPrepCoordinator;
		this.taxRateService = taxRateService;

		taxRates = new SingleEventLiveData<>();
		// Starts at null, so hasSelection maps to false until a choice is posted.
		selectedTaxes = new MutableLiveData<>(null);
		hasSelection = Transformations.map(selectedTaxes, taxChoice -> taxChoice != null);
	}

	@Override
	public final void onFirstLoad() {
		addDisposable(() -> taxRateService.observeTaxRates()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LambdaDispatcher(29, new SortedTaxRatesHandler(this))));

		// postValue defers delivery to the main thread, so the seeded selection reaches observers
		// asynchronously, after this method returns.
		selectedTaxes.postValue(itemCartPrepCoordinator.taxRateSelection);
	}
}
