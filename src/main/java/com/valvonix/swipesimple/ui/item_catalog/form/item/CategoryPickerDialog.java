/*
 * Shows a dialog that lets the user pick a category for the item form. Invoked with a list of
 * CategoryOption values, it pairs each option with its display label. It then builds the label
 * array from those pairs in the same order and hands the pair list to a DialogClickListener, so a
 * tapped row index can be mapped back to its option. Each invocation creates and shows a new
 * dialog straight away.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import android.app.AlertDialog;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.R;

import app.ui.dialog2.GreenKeyDialogListener;

import app.itemform.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryPickerDialog extends Lambda implements Function1 {
    
    public final ItemFormActivity activity;

    public CategoryPickerDialog(ItemFormActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        List categoryOptions = (List)obj;

        // A null list fails this check with an exception that names the parameter it.
        Intrinsics.checkNotNullParameter(categoryOptions, "it");

        int unsetValue = ItemFormActivity.UNSET_VALUE;
        ItemFormActivity act = this.activity;
        act.getClass();

        Iterable iterable = categoryOptions;
        // Presizes the pair list to the list size, falling back to 10 for iterables that are not
        // collections.
        int iterableSize = CollectionsKt.collectionSizeOrDefault(iterable, 10);

        ArrayList optionPairs = new ArrayList(iterableSize);

        for (ItemFormViewModel.CategoryOption option : (List<ItemFormViewModel.CategoryOption>)iterable) {

            String displayText;

            // Labels follow the same rule as the category label on the form: the unassigned text
            // resource, or the category's name.
            if (option instanceof ItemFormViewModel.CategoryOption.CategoryUnassigned) {
                displayText = act.getString(R.string.lbl_unassigned);
            } else if (option instanceof ItemFormViewModel.CategoryOption.CategorySelected) {

                ItemFormViewModel.CategoryOption.CategorySelected selected
                    = (ItemFormViewModel.CategoryOption.CategorySelected)option;
                displayText = selected.categoryName;
            } else {
                throw new NoWhenBranchMatchedException();
            }

            Pair pair = new Pair(option, displayText);

            optionPairs.add(pair);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(act);
        dialogBuilder.setTitle(act.getString(R.string.lbl_select_category));

        Iterable iterablePairs = optionPairs;
        ArrayList labelList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterablePairs, 10));

        // Labels keep the pair order, so dialog row i matches optionPairs element i; an empty list
        // gives a dialog with only a title.
        for (Pair pair : (List<Pair>)iterablePairs) {
            labelList.add((String)pair.getSecond());
        }

        Object[] labelArray = labelList.toArray(new String[0]);
        Object itemsArray = labelArray;

        DialogClickListener clickListener = new DialogClickListener(optionPairs, 0, act);
        dialogBuilder.setItems((CharSequence[])itemsArray, clickListener);

        Intrinsics.checkNotNullExpressionValue(dialogBuilder,
            "Builder(this)\n          \u2026goryOption)\n            }");

        dialogBuilder.setOnKeyListener(new GreenKeyDialogListener());

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        return Unit.INSTANCE;
    }
}
