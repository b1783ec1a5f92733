/*
 * Lets the user choose modifiers from one item modifier group in a modal dialog. onCreateDialog
 * fetches the view model, adds a lifecycle observer, binds the title and subtitle text views to
 * the view model's header, keeps the RecyclerView and builds an AlertDialog with Done and Cancel
 * that back press and outside taps cannot close. onCreateView attaches a ModifierAdapter to that
 * list and subscribes it and the fragment to modifierList, modifierCount, errorEvent,
 * selectionEvent and closeEvent. A tap on a modifier edits the view model's selectedModifiers list
 * directly, under single- or multi-selection rules, and then hands that list to selectionEvent and
 * calls onSelectionChanged. onCreateView depends on onCreateDialog having set viewModel and
 * recyclerView.
 */
package com.valvonix.swipesimple.ui.new_charge.item_modifier_group;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.core.data.arch.FragmentScope;
import app.pos.core.data.model.api.catalog.item.modifier.ItemModifier;
import app.pos.core.data.model.api.catalog.item.modifier.ItemModifierGroup;
import app.pos.core.ui.BaseDialogFragment;
import app.pos.core.ui.charge.modifiers.ModifierAdapter;
import app.pos.core.ui.charge.modifiers.ModifierCancelListener;
import app.pos.core.ui.charge.modifiers.ModifierCloseObserver;
import app.pos.core.ui.charge.modifiers.ModifierCountObserver;
import app.pos.core.ui.charge.modifiers.ModifierDismissListener;
import app.pos.core.ui.charge.modifiers.ModifierDoneListener;
import app.pos.core.ui.charge.modifiers.ModifierErrorObserver;
import app.pos.core.ui.charge.modifiers.ModifierHeaderObserver;
import app.pos.core.ui.charge.modifiers.ModifierListObserver;
import app.pos.core.ui.charge.modifiers.ModifierSelectionListener;
import app.pos.core.ui.charge.modifiers.ModifierSelectionObserver;

import com.valvonix.swipesimple.R;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewChargeItemModifierSelectionDialog extends BaseDialogFragment {
    public static final int defaultCode = 0;
    /**
     * Set in onCreateDialog; the header observer, the row listener and onCreateView all read it
     * and throw if it is still null.
     */
    public NewChargeItemModifierSelectionDialogViewModel viewModel;
    /**
     * Stored in onCreateDialog so onCreateView can attach the adapter later.
     */
    public RecyclerView recyclerView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.viewModel = getViewModel(NewChargeItemModifierSelectionDialogViewModel.class, FragmentScope.FRAGMENT);
        // Only callback a does work, releasing the view model. The other callbacks keep the empty
        // defaults.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel = NewChargeItemModifierSelectionDialog.this.viewModel;
                if (newChargeItemModifierSelectionDialogViewModel != null) {
                    newChargeItemModifierSelectionDialogViewModel.release();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        });
        // Inflated with no parent because the AlertDialog takes it through setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_item_modifier_selection_dialog, null, false);
        View findViewById = view.findViewById(R.id.item_modifier_selection_dialog_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_modifier_selection_dialog_title)");
        // Title and subtitle stay local and reach the screen only through the header observer.
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_modifier_selection_dialog_subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.item_modifier_selection_dialog_subtitle)");
        TextView textView2 = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.item_modifier_selection_recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.item_modifier_selection_recycler_view)");
        this.recyclerView = (RecyclerView) findViewById3;
        NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel = this.viewModel;
        if (newChargeItemModifierSelectionDialogViewModel != null) {
            // Subscribed here and not in onCreateView because the two text views exist only inside
            // this method.
            newChargeItemModifierSelectionDialogViewModel.header.observe(this, new ModifierHeaderObserver(textView, textView2));
            // Done and Cancel get listeners holding this fragment; ModifierDismissListener runs
            // only on an explicit cancel, since setCancelable(false) stops the back key from
            // cancelling.
            AlertDialog create = new AlertDialog.Builder(getContext()).setPositiveButton(R.string.lbl_done, new ModifierDoneListener(this)).setView(view).setNegativeButton(R.string.lbl_cancel, new ModifierCancelListener(this)).setOnCancelListener(new ModifierDismissListener(this)).setCancelable(false).create();
            // With setCancelable(false), only the buttons or code close the dialog, so outside
            // taps cannot drop a half-made choice.
            create.setCanceledOnTouchOutside(false);
            Intrinsics.checkNotNullExpressionValue(create, "dialog");
            return create;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Selection rules live in this listener. It changes the view model's list in place, and
        // the adapter learns of the change through selectionEvent.
        ModifierAdapter modifierAdapter = new ModifierAdapter(new ModifierSelectionListener() {
            @Override
            public void onItemModifierSelected(ItemModifier itemModifier) {
                Intrinsics.checkNotNullParameter(itemModifier, "itemModifier");
                NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel = NewChargeItemModifierSelectionDialog.this.viewModel;
                if (newChargeItemModifierSelectionDialogViewModel != null) {
                    Intrinsics.checkNotNullParameter(itemModifier, "modifier");
                    // Example in single mode: with [A] chosen, tapping B gives [B]; tapping A
                    // again clears and re-adds it, so the list stays [A] and can never be emptied
                    // by a tap.
                    if (newChargeItemModifierSelectionDialogViewModel.isSingleSelection()) {
                        // Only one modifier may be chosen: replace the current choice
                        List<ItemModifier> selectedModifiers = newChargeItemModifierSelectionDialogViewModel.selectedModifiers;
                        selectedModifiers.clear();
                        selectedModifiers.add(itemModifier);
                    } else {
                        // Multi-selection needs the group's limit, so the view model must have its
                        // group set before any tap in this mode, or this throws.
                        ItemModifierGroup itemModifierGroup = newChargeItemModifierSelectionDialogViewModel.itemModifierGroup;
                        if (itemModifierGroup == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemModifierGroup");
                            throw null;
                        }
                        int maxSelections = itemModifierGroup.getMaxSelections();
                        // Tapping a chosen modifier removes it whatever the limit. Example with
                        // max 2 and [A, B] chosen: tapping C is ignored because the size 2 is not
                        // below 2; tapping A gives [B]; tapping C then gives [B, C].
                        if (newChargeItemModifierSelectionDialogViewModel.selectedModifiers.contains(itemModifier)) {
                            newChargeItemModifierSelectionDialogViewModel.selectedModifiers.remove(itemModifier);
                        } else if (maxSelections == 0 || newChargeItemModifierSelectionDialogViewModel.selectedModifiers.size() < maxSelections) {
                            // A limit of 0 allows any number of modifiers
                            newChargeItemModifierSelectionDialogViewModel.selectedModifiers.add(itemModifier);
                        }
                    }
                    // Runs after every tap, including one ignored at the limit, and passes the
                    // same list object the view model keeps editing.
                    newChargeItemModifierSelectionDialogViewModel.selectionEvent.j(newChargeItemModifierSelectionDialogViewModel.selectedModifiers);
                    // Called after selectionEvent has the list, so whatever it does sees the
                    // updated selection.
                    newChargeItemModifierSelectionDialogViewModel.onSelectionChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        });
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // Gives a vertical, single-column list of modifiers.
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
            recyclerView2.setAdapter(modifierAdapter);
            NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel = this.viewModel;
            if (newChargeItemModifierSelectionDialogViewModel != null) {
                // The adapter gets its rows from modifierList and its counts from modifierCount;
                // both are tied to this fragment as owner.
                newChargeItemModifierSelectionDialogViewModel.modifierList.observe(this, new ModifierListObserver(modifierAdapter));
                NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel2 = this.viewModel;
                if (newChargeItemModifierSelectionDialogViewModel2 != null) {
                    newChargeItemModifierSelectionDialogViewModel2.modifierCount.observe(this, new ModifierCountObserver(modifierAdapter));
                    NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel3 = this.viewModel;
                    if (newChargeItemModifierSelectionDialogViewModel3 != null) {
                        // Errors and close requests go to observers that hold the fragment, not
                        // the adapter.
                        newChargeItemModifierSelectionDialogViewModel3.errorEvent.observe(this, new ModifierErrorObserver(this));
                        NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel4 = this.viewModel;
                        if (newChargeItemModifierSelectionDialogViewModel4 != null) {
                            // Keeps the adapter's marks in step with selectedModifiers after each
                            // tap from the listener above.
                            newChargeItemModifierSelectionDialogViewModel4.selectionEvent.observe(this, new ModifierSelectionObserver(modifierAdapter));
                            NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel5 = this.viewModel;
                            if (newChargeItemModifierSelectionDialogViewModel5 != null) {
                                newChargeItemModifierSelectionDialogViewModel5.closeEvent.observe(this, new ModifierCloseObserver(this));
                                // Returning null leaves the view passed to the AlertDialog as the
                                // dialog's content.
                                return null;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            // Reached if onCreateView runs before onCreateDialog has stored the list.
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }
}
