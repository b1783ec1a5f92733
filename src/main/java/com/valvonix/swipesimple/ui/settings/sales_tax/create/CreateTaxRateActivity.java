/*
 * Hosts the new-tax-rate screen. It creates the view model and the toolbar binding, closes itself
 * when the view model posts a Finished event, and shows non-null error messages in a snackbar. On
 * the create menu action it parses the entered percentage, posts a create request, passes a
 * successful value to a TaxRateSaver, and reports progress to the view model through the submit
 * handlers. The request and the save are subscribed on the io scheduler, and results are observed
 * on the main thread. SubmitStartHandler marks the view model Submitting as soon as the chain is
 * subscribed.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.create;

import io.reactivex.Single;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import app.databinding2.TaxRateToolbarBinding;

import kotlin.Unit;

import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.android.schedulers.AndroidSchedulers;

import listeners.FunctionAdapter;
import app.taxrate2.ResponseExtensionsKt;

import app.taxrate2.TaxRateSaver;
import app.taxrate2.TaxRateService;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity for creating a new tax rate
 */
public final class CreateTaxRateActivity extends BaseActivity {

    public CreateTaxRateViewModel viewModel;
    public TaxRateToolbarBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model has to exist before the binding is created, because setViewModel below
        // hands it to the layout.
        viewModel = (CreateTaxRateViewModel) initViewModel();

        binding = (TaxRateToolbarBinding) initBinding(R.layout.activity_create_tax_rate);
        binding.setViewModel(viewModel);

        // Only the Finished event is acted on and any other Event value is ignored; returning Unit
        // satisfies the Kotlin function type that LambdaObserver wraps.
        viewModel.events.observe(this, new LambdaObserver<>(event -> {
            if (event instanceof CreateTaxRateViewModel.Event.Finished) {
                finish();
            }
            return Unit.INSTANCE;
        }));

        // A null message is skipped, so clearing errorMessage never shows an empty snackbar.
        viewModel.errorMessage.observe(this, new LambdaObserver<>(msg -> {
            if (msg != null) {
                Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        }));

        // Setup toolbar
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.new_tax_rate));
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The up button shows a close icon, and pressing it reaches the home branch in
            // onOptionsItemSelected, which finishes without submitting.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for every menu item, including ones handed to the superclass.
        hideKeyboard();

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        else if (itemId == R.id.action_create_tax_rate) {
            CreateTaxRateViewModel model = viewModel;
            // While a request is in flight a second Create tap does nothing. State only becomes
            // Submitting once the chain is subscribed, in SubmitStartHandler.
            if (!(model.state instanceof CreateTaxRateViewModel.SubmitState.Submitting)) {
                final String name = model.name;
                float rateValue;
                try {
                    // Any exception from parsing shows the invalid-entry message and returns true
                    // without changing state, so the user can correct the field and submit again.
                    rateValue = TaxRateApiModel.Companion.getRateValueFromPercentageString(model.ratePercentage);
                }
                catch (Exception ignored) {
                    model.showMessage(R.string.error_invalid_tax_rate_entry);
                    return true;
                }

                // Build the create request chain and subscribe to it
                TaxRateService taxRateService = model.taxRateService;
                TaxRateApiModel.POST post = new TaxRateApiModel.POST(new TaxRateApiModel.CreateFields(name, rateValue));
                Single createRequest = taxRateService.api.createTaxRate(post);
                Single response = ResponseExtensionsKt.valueIfSucceeded(createRequest);
                // The saver runs on each successful value before the subscriber sees it;
                // subscribeOn(io) keeps both the request and this save off the main thread.
                Single saved = new SingleDoOnSuccess<>(response, new FunctionAdapter(3, new TaxRateSaver(taxRateService)))
                        .subscribeOn(Schedulers.io());
                // Results and errors arrive on the main thread, so the handlers can change bound
                // state and LiveData directly.
                SingleObserveOn observed = new SingleObserveOn<>(saved, AndroidSchedulers.mainThread());
                // doOnSubscribe wraps the main-thread Single, so SubmitStartHandler runs when
                // subscribeSingle subscribes, before network work starts. TaxRateSaveHandler
                // receives the success value, and SubmitErrorHandler resets the state to Idle on
                // failure.
                model.subscribeSingle(
                        new SingleDoOnSubscribe<>(observed, new FunctionAdapter(19, new SubmitStartHandler(model))),
                        new TaxRateSaveHandler(model),
                        new SubmitErrorHandler(model)
                );
            }
        }
        else {
            // Unknown items go to the superclass and its result is returned as is; both handled
            // branches fall through to return true.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_tax_rate, menu);
        return true;
    }

}
