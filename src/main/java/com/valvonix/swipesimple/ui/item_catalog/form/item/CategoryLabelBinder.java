/*
 * Updates the selected-category label on the item form each time it is invoked with a
 * CategoryOption, choosing between the unassigned text resource and the selected category's name.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import android.widget.TextView;

import app.binding.ItemFormBinding;

import com.valvonix.swipesimple.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryLabelBinder extends Lambda implements Function1 {

    public final ItemFormBinding binding;
    public final ItemFormActivity activity;

    public CategoryLabelBinder(ItemFormBinding binding, ItemFormActivity activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast assumes callers pass a CategoryOption; any other non-null object fails here
        // with ClassCastException.
        ItemFormViewModel.CategoryOption option = (ItemFormViewModel.CategoryOption)obj;
        TextView categoryTextView = this.binding.selectedCategoryText;
        String categoryText;
        String unassignedText;

        // Unassigned shows the localized label and Selected shows its stored name; null or any
        // other subclass reaches the NoWhenBranchMatchedException branch.
        if (option instanceof ItemFormViewModel.CategoryOption.CategoryUnassigned) {
            unassignedText = this.activity.getString(R.string.lbl_unassigned);
            categoryText = unassignedText;
        } else if (option instanceof ItemFormViewModel.CategoryOption.CategorySelected) {
            String selectedName = ((ItemFormViewModel.CategoryOption.CategorySelected) option).categoryName;

            categoryText = selectedName;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        categoryTextView.setText((CharSequence)categoryText);
        // Returns Unit because Function1 needs a value; ObserverAdapter discards it.
        return Unit.INSTANCE;
    }
}
