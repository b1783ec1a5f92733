/*
 * Drives the bulk-edit contextual action bar of the sales tax settings screen, reading and
 * clearing the selection kept in the fragment's taxRates list. Starting the mode puts the
 * fragment's TaxRateAdapter into editing and rebinds every row, and ending it turns editing off
 * and empties the selection. The delete action passes a copy of the selection to one Rx chain in
 * the view model, then finishes the mode, so the selection is cleared right after that chain is
 * handed to subscribeTo.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax;

import app.accountoverview.ViewModelAction;

import io.reactivex.Observable;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import newcharge.quickitem.listeners.ConsumerAdapter;
import listeners.FunctionAdapter;

import salestax.DeleteTaxRateFunction;
import salestax.DisplayGenericError;
import salestax.ResetTaxRateDisplaySuccessAction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.schedulers.Schedulers;

public final class BulkEditActionModeCallback implements ActionMode.Callback {
    public final SalesTaxSettingsFragment fragment;

    public BulkEditActionModeCallback(SalesTaxSettingsFragment salesTaxSettingsFragment) {
        this.fragment = salesTaxSettingsFragment;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.action_tax_rate_bulk_edit_delete) {
            SalesTaxSettingsFragment salesTaxSettingsFragment = this.fragment;
            // An empty selection only shows a short snackbar and returns true without finishing
            // the mode, so the user stays in bulk edit to pick rates.
            if (salesTaxSettingsFragment.taxRates.isEmpty()) {
                ViewDataBinding binding = salesTaxSettingsFragment.binding;
                if (binding != null) {
                    String message = salesTaxSettingsFragment.getString(R.string.warn_select_at_least_one_tax_rate_to_delete);
                    Snackbar.make(binding.getRoot(), message, 0).show();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SalesTaxSettingsViewModel salesTaxSettingsViewModel = salesTaxSettingsFragment.viewModel;
            if (salesTaxSettingsViewModel != null) {
                ArrayList arrayList = salesTaxSettingsFragment.taxRates;
                Intrinsics.checkNotNullParameter(arrayList, "taxRates");
                // Delete the selected tax rates one by one
                Observable selectedTaxRates = Observable.fromIterable(CollectionsKt.toMutableList(arrayList));
                DeleteTaxRateFunction deleteTaxRate = new DeleteTaxRateFunction(salesTaxSettingsViewModel);
                // Each selected rate is mapped through DeleteTaxRateFunction to its own inner
                // stream, and flatMap merges all of them into deletions.
                Observable deletions = selectedTaxRates.flatMap(new FunctionAdapter(18, deleteTaxRate));
                deletions.getClass();
                // Ignoring elements turns the merged deletions into a Completable that completes
                // once every inner stream completes, or errors as soon as one fails.
                Completable deleteAll = new ObservableIgnoreElementsCompletable<>(deletions);
                SingleDoOnSuccess items = salesTaxSettingsViewModel.itemService.getItems();
                // andThen subscribes to the item fetch only after deleteAll completes, so a failed
                // deletion skips it; work runs on the io scheduler and results arrive on the
                // Android main thread.
                Completable completable = deleteAll.andThen(new CompletableFromSingle<>(items)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                EmptyStateCallback onSubscribe = new EmptyStateCallback(salesTaxSettingsViewModel);
                // On subscription EmptyStateCallback sets the view model state to Empty.
                Completable withSubscribeAction = completable.doOnSubscribe(new ConsumerAdapter(14, onSubscribe));
                ViewModelAction viewModelAction = new ViewModelAction(salesTaxSettingsViewModel, 3);
                // ViewModelAction runs in doFinally, after completion, error or disposal, while
                // subscribeTo receives the separate success and error handlers.
                salesTaxSettingsViewModel.subscribeTo(new CompletableDoFinally(withSubscribeAction, viewModelAction), ResetTaxRateDisplaySuccessAction.INSTANCE, new DisplayGenericError(salesTaxSettingsViewModel));
                // Finishing the mode makes Android call onDestroyActionMode, which ends editing in
                // the adapter and clears the selection.
                ActionMode currentActionMode = salesTaxSettingsFragment.getActionMode();
                if (currentActionMode != null) {
                    currentActionMode.finish();
                }
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        actionMode.getMenuInflater().inflate(R.menu.menu_tax_rate_settings_bulk_edit, menu);
        actionMode.setTitle(this.fragment.getString(R.string.lbl_0));
        SalesTaxSettingsFragment.TaxRateAdapter taxRateAdapter = this.fragment.taxRateAdapter;
        if (taxRateAdapter != null) {
            // Returning true lets the mode start; the adapter is switched to editing and fully
            // rebound so every row redraws in its editing form.
            taxRateAdapter.setEditing(true);
            taxRateAdapter.notifyDataSetChanged();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("taxRateAdapter");
        throw null;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        SalesTaxSettingsFragment salesTaxSettingsFragment = this.fragment;
        SalesTaxSettingsFragment.TaxRateAdapter taxRateAdapter = salesTaxSettingsFragment.taxRateAdapter;
        if (taxRateAdapter != null) {
            taxRateAdapter.setEditing(false);
            taxRateAdapter.notifyDataSetChanged();
            // Clearing here means the next bulk edit starts with no selected rates; the delete
            // path has already copied what it needs.
            salesTaxSettingsFragment.taxRates.clear();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("taxRateAdapter");
        throw null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning false tells Android the menu was not changed, so it stays as inflated in
        // onCreateActionMode.
        return false;
    }
}
