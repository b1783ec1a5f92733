/*
 * Hosts the sales tax settings screen: it creates the view model and data binding, shows each
 * error message from the view model in a snackbar, rebuilds the options menu whenever
 * menuInvalidated emits, and installs the binding's toolbar as the action bar. Its options menu
 * offers a new-tax-rate action that opens CreateTaxRateActivity.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateActivity;
import com.google.android.material.snackbar.Snackbar;

import app.request.LifecycleExtKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.salestax.databinding.SalesTaxToolbarBinding;

import app.viewmodel.BaseViewModel;

public final class SalesTaxSettingsActivity extends BaseActivity {
    public SalesTaxToolbarBinding binding;
    public SalesTaxSettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is created before the layout binding because setViewModel below needs it;
        // a missing view model throws UninitializedPropertyAccessException.
        this.viewModel = (SalesTaxSettingsViewModel) initViewModel();
        // The binding is stored in the field here, before any observer is registered, because
        // ShowErrorMessage reads the field each time a message arrives rather than capturing it.
        SalesTaxToolbarBinding salesTaxToolbarBinding = this.binding = (SalesTaxToolbarBinding) initBinding(R.layout.activity_sales_tax_settings);
        SalesTaxSettingsViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        salesTaxToolbarBinding.setViewModel(model);
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Shows each error message of the view model in a snackbar
        final class ShowErrorMessage extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object message) {
                String text = (String) message;
                ViewDataBinding rootBinding = SalesTaxSettingsActivity.this.binding;
                if (rootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Snackbar.make(rootBinding.getRoot(), text, 0).show();
                return Unit.INSTANCE;
            }

            public ShowErrorMessage() {
                super(1);
            }
        }
        // The activity is passed as lifecycle owner, so the observation follows this activity's
        // lifecycle.
        LifecycleExtKt.observeWithLifecycle(baseViewModel.errorMessage, this, new ShowErrorMessage());
        SalesTaxSettingsViewModel menuModel = this.viewModel;
        if (menuModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final class InvalidateMenu extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                // The emitted value is ignored; any emission rebuilds the options menu, which
                // calls onCreateOptionsMenu again.
                SalesTaxSettingsActivity.this.invalidateOptionsMenu();
                return Unit.INSTANCE;
            }

            public InvalidateMenu() {
                super(1);
            }
        }
        LifecycleExtKt.observeWithLifecycle(menuModel.menuInvalidated, this, new InvalidateMenu());
        SalesTaxToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar from the binding becomes the support action bar, so the menu inflated in
        // onCreateOptionsMenu appears on it.
        setSupportActionBar(toolbarBinding.toolbar);
        enableHomeAsUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_tax_rate_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Every item except the new-tax-rate action falls through to the base class.
        if (menuItem.getItemId() != R.id.action_new_tax_rate) {
            return super.onOptionsItemSelected(menuItem);
        }
        startActivity(new Intent(this, CreateTaxRateActivity.class));
        return true;
    }
}
