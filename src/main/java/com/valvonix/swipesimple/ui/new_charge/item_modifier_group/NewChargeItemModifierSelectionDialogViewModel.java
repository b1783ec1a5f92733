/*
 * Holds the state of the modifier selection dialog, one group at a time. On first load it
 * subscribes to the coordinator's contentEvents. ModifierSelectionUpdater handles each event: it
 * replaces itemModifierGroup and selectedModifiers and fills the display live data.
 * isSingleChoiceRequired and updateSelectionValidity both read itemModifierGroup, so they are only
 * usable after the first event has set it.
 */
package com.valvonix.swipesimple.ui.new_charge.item_modifier_group;

import app.ui.modifiers.CollectionUtils;

import kotlin.Pair;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import app.catalog.RxLambdaAdapter;

import app.newcharge.ModifierSelectionController;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NewChargeItemModifierSelectionDialogViewModel extends BaseViewModel {
	public final ModifierSelectionController itemCartPrepCoordinator;
	/**
	 * Null until the first content event; reassigned on every event.
	 */
	public ItemModifierGroup itemModifierGroup;

	/**
	 * Mutated in place and also the value posted to modifierOptions, so both refer to one list.
	 */
	public final ArrayList<ItemModifier> selectedModifiers;
	public final MutableLiveData<Boolean> isSelectionValid;
	public final SingleEventLiveData<Pair<String, String>> groupTitleAndSummary;
	public final SingleEventLiveData<Boolean> showRequiredLabel;
	public final SingleEventLiveData<List<ItemModifier>> modifierList;
	public final SingleEventLiveData<Boolean> isSingleRequiredChoice;
	public final MutableLiveData<List<ItemModifier>> modifierOptions;

	public NewChargeItemModifierSelectionDialogViewModel(Application application, ModifierSelectionController itemCartPrepCoordinator) {
		super(application);

		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(itemCartPrepCoordinator, "itemCartPrepCoordinator");

		this.itemCartPrepCoordinator = itemCartPrepCoordinator;

		selectedModifiers = new ArrayList<>();
		// Starts false, so the selection counts as invalid before any group arrives.
		isSelectionValid = new MutableLiveData<>(false);
		groupTitleAndSummary = new SingleEventLiveData<>();
		showRequiredLabel = new SingleEventLiveData<>();
		modifierList = new SingleEventLiveData<>();
		isSingleRequiredChoice = new SingleEventLiveData<>();
		// Starts as an empty list rather than null.
		modifierOptions = new MutableLiveData<>(EmptyList.INSTANCE);
	}

	@Override
	public final void onFirstLoad() {
		// Events are observed on the main thread because ModifierSelectionUpdater calls setValue
		// on several live data.
		addDisposable(() -> CollectionUtils.toObservable(itemCartPrepCoordinator.contentEvents)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxLambdaAdapter(29, new ModifierSelectionUpdater(this))));
	}

	public final boolean isSingleChoiceRequired() {
		return itemModifierGroup.getMinimumRequired() == 1 && itemModifierGroup.getMaximumAllowed() == 1;
	}

	/**
	 * A limit of 0 means no limit on that side. Min 0 with max 3 accepts 0 to 3 choices, and min 2
	 * with max 0 needs at least 2. Min 1 with max 3 needs 1 to 3, so 4 is invalid. Min 0 with max
	 * 0 accepts any count, including none.
	 */
	public final void updateSelectionValidity() {
		int maximumAllowed = itemModifierGroup.getMaximumAllowed();
		int minimumRequired = itemModifierGroup.getMinimumRequired();
		MutableLiveData<Boolean> selectionValid = isSelectionValid;
		int size = selectedModifiers.size();
		boolean withinLimits = true;
		boolean valid = false;
		if (minimumRequired == 0 || maximumAllowed == 0) {
			if (maximumAllowed != 0) {
				if (size > maximumAllowed) {
					withinLimits = false;
				}
				valid = withinLimits;
			} else if (minimumRequired != 0) {
				if (size >= minimumRequired) {
					valid = withinLimits;
				}
			} else {
				valid = true;
			}
		} else {
			if (minimumRequired > size || size > maximumAllowed) {
				withinLimits = false;
			}
			valid = withinLimits;
		}
		// postValue delivers on the main thread later, so a read of isSelectionValid right after
		// this call may still see the old value.
		selectionValid.postValue(valid);
	}
}
