/*
 * Handles a failed update. It puts the modify view model back into Loaded with the rate captured
 * when the update started, which refills the name and rate text through applyState, then shows the
 * update-failed message with the error.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.modify;

import androidx.annotation.NonNull;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ModifyTaxRateViewModel viewModel;
    public final TaxRateApiModel taxRate;

    public UpdateErrorHandler(ModifyTaxRateViewModel viewModel, TaxRateApiModel taxRate) {
        super(1);
        this.viewModel = viewModel;
        this.taxRate = taxRate;
    }

    @Override
    public Unit invoke(@NonNull Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Edits made by the user are replaced by the earlier rate's name and percentage, because
        // Loaded overwrites both fields; a null taxRate makes this constructor throw.
        ModifyTaxRateViewModel.LoadState.Loaded loadedState = new ModifyTaxRateViewModel.LoadState.Loaded(taxRate);
        ModifyTaxRateViewModel.applyState(this.viewModel, loadedState);
        this.viewModel.showError(R.string.error_failed_to_update_tax_rate, error);
        return Unit.INSTANCE;
    }
}
