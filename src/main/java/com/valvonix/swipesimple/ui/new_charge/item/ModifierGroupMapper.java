/*
 * Turns each emitted list of item modifier groups into a HashMap keyed by group id and posts that
 * map to the view model's itemModifierGroups live data, replacing the whole previous map.
 */
package com.valvonix.swipesimple.ui.new_charge.item;

import kotlin.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierGroupMapper extends Lambda implements Function1 {
	public final NewChargeItemViewModel viewModel;

	public ModifierGroupMapper(NewChargeItemViewModel newChargeItemViewModel) {
		super(1);
		this.viewModel = newChargeItemViewModel;
	}

	@Override
	public final Object invoke(Object o) {
		List<ItemModifierGroup> list = (List<ItemModifierGroup>) o;
		HashMap hashMap = new HashMap();
		// A null list throws here, before any map is built or posted.
		Intrinsics.checkNotNullExpressionValue(list, "itemModifierGroups");
		// When two groups share an id, the later one in the list overwrites the earlier, so the
		// map can hold fewer entries than the list had.
		for (ItemModifierGroup itemModifierGroup : list) {
			hashMap.put(itemModifierGroup.getId(), itemModifierGroup);
		}
		viewModel/* NewChargeItemViewModel */.itemModifierGroups.postValue(hashMap);
		return Unit.INSTANCE;
	}
}
