/*
 * Draws the automatic adjustment line inside a lazy list item. Each run that is not skipped reads
 * the current adjustment settings, the bypass flag and the edited-terms-days flag from the shared
 * InvoiceViewModel. It then builds an AdjustmentEnabledSetter around the same model and passes all
 * four to InvoiceScreens.AdjustmentLine.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

/**
 * Item body that draws the automatic adjustment section from the view model; super(3) matches the
 * three arguments invoke receives.
 */
public final class AdjustmentSettingsItemContent extends Lambda implements Function3 {
    /**
     * Captured once at construction; each non-skipped run reads fresh values from this model
     * rather than caching them.
     */
    public final InvoiceViewModel viewModel;

    public AdjustmentSettingsItemContent(InvoiceViewModel invoiceViewModel) {
        super(3);
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        LazyItemScope item = (LazyItemScope) scope;
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // 81 is binary 1010001; the body is skipped only when those bits read 16 (binary 0010000)
        // and composer.getSkipping() returns true.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InvoiceViewModel invoiceViewModel = this.viewModel;
            AutomaticAdjustmentSettings automaticAdjustmentSettings = invoiceViewModel.automaticAdjustmentSettings.getValue();
            boolean isBypassAllowed = invoiceViewModel.isBypassAllowed();
            // A new setter wrapping the view model is built on every non-skipped run, so
            // AdjustmentLine gets a fresh instance each time.
            AdjustmentEnabledSetter decimalFormatter = new AdjustmentEnabledSetter(invoiceViewModel);
            Boolean bool = invoiceViewModel.hasEditedTermsDays.getValue();
            int stable = AutomaticAdjustmentSettings.$stable;
            // The last argument passes AutomaticAdjustmentSettings.$stable as the changed flags.
            InvoiceScreens.AdjustmentLine(automaticAdjustmentSettings, isBypassAllowed, decimalFormatter, bool, composer, stable);
        }
        return Unit.INSTANCE;
    }
}
