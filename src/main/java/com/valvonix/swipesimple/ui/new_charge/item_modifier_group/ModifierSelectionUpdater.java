/*
 * Applies each ItemModifierGroupContent event to the modifier selection dialog's view model. It
 * replaces the current group and selected modifiers, then builds the group title and a subtitle
 * from the group's choice limits. It pushes the title, the required-label flag, the modifier list
 * and the single-choice flag to the view model's live data. It finishes by recomputing selection
 * validity, which reads the group and selection just stored, so those assignments must come first.
 */
package com.valvonix.swipesimple.ui.new_charge.item_modifier_group;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.newcharge.ItemModifierGroupContent;

public final class ModifierSelectionUpdater extends Lambda implements Function1 {
	public final NewChargeItemModifierSelectionDialogViewModel viewModel;

	public ModifierSelectionUpdater(NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel) {
		super(1);
		this.viewModel = newChargeItemModifierSelectionDialogViewModel;
	}

	@Override
	public final Object invoke(Object o) {
		ItemModifierGroupContent itemModifierGroupContent = (ItemModifierGroupContent) o;
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.itemModifierGroup = itemModifierGroupContent.itemModifierGroup;
		// Clearing before addAll replaces the selection rather than merging it, so modifiers
		// picked for a previous group never carry over.
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.selectedModifiers.clear();
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.selectedModifiers.addAll(itemModifierGroupContent.selectedModifiers);
		// The same ArrayList instance is posted, so later in-place changes to selectedModifiers
		// are visible through modifierOptions without a new post.
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.modifierOptions.postValue(viewModel/* NewChargeItemModifierSelectionDialogViewModel */.selectedModifiers);

		ItemModifierGroup group = viewModel/* NewChargeItemModifierSelectionDialogViewModel */.itemModifierGroup;
		String name = group.getName();
		Context context = viewModel/* NewChargeItemModifierSelectionDialogViewModel */.getApplication();
		int minimumRequired = group.getMinimumRequired();
		int maximumAllowed = group.getMaximumAllowed();
		// Describe how many options may be chosen from the group's limits
		String subtitle;
		// Both limits set and different, e.g. min 1 and max 3: the plural form is chosen by the
		// maximum, 3, and the text is formatted with both numbers.
		if (maximumAllowed != 0 && minimumRequired != 0 && maximumAllowed != minimumRequired) {
			subtitle = context.getResources()
					.getQuantityString(com.valvonix.swipesimple.R.plurals.lbl_item_modifier_group_choose_at_least_minimum_and_up_to_maximum_option,
					maximumAllowed, Integer.valueOf(minimumRequired), Integer.valueOf(maximumAllowed));
		} else if (maximumAllowed != 0 && minimumRequired != 0 && maximumAllowed == minimumRequired) {
			// Equal nonzero limits, e.g. min 2 and max 2, ask for exactly that many, with the
			// plural chosen by 2.
			subtitle = context.getResources()
					.getQuantityString(com.valvonix.swipesimple.R.plurals.lbl_item_modifier_group_choose_minimum_options,
					minimumRequired, Integer.valueOf(minimumRequired));
		} else if (maximumAllowed != 0 && minimumRequired == 0) {
			// Only a maximum set, e.g. min 0 and max 4: the text offers up to 4.
			subtitle = context.getResources()
					.getQuantityString(com.valvonix.swipesimple.R.plurals.lbl_item_modifier_group_choose_up_to_options,
					maximumAllowed, Integer.valueOf(maximumAllowed));
		} else if (maximumAllowed == 0 && minimumRequired != 0) {
			// Only a minimum set, e.g. min 2 and max 0: the text asks for at least 2.
			subtitle = context.getResources()
					.getQuantityString(com.valvonix.swipesimple.R.plurals.lbl_item_modifier_group_choose_at_least_options,
					minimumRequired, Integer.valueOf(minimumRequired));
		} else {
			// Both limits zero means no count is given, so a generic prompt without a number is
			// used.
			subtitle = context.getString(com.valvonix.swipesimple.R.string.lbl_item_modifier_group_choose_options);
		}

		// A null subtitle becomes an empty string, so the pair never carries null.
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.groupTitleAndSummary.setValue(new Pair<>(name, subtitle != null ? subtitle : ""));
		// Taken from the event's isLastGroup, not from the group's limits.
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.showRequiredLabel.setValue(itemModifierGroupContent.isLastGroup);
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.modifierList.setValue(viewModel/* NewChargeItemModifierSelectionDialogViewModel */.itemModifierGroup.getModifiers());
		// True only when both limits are 1.
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.isSingleRequiredChoice.setValue(viewModel/* NewChargeItemModifierSelectionDialogViewModel */.isSingleChoiceRequired());

		// It uses postValue, so isSelectionValid updates after this method returns.
		viewModel/* NewChargeItemModifierSelectionDialogViewModel */.updateSelectionValidity();
		return Unit.INSTANCE;
	}
}
