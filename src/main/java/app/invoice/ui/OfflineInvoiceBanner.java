/*
 * Draws a screen body from content padding: the invoice summary list, the send-invoice dialog, an
 * offline error dialog while $showOfflineError is true, and the create-invoice response handler.
 * Only the summary list receives the padding. The error dialog's dismiss action is remembered per
 * state object, and HandleCreateInvoiceResponse gets $onDismiss with the captured flags.
 */
package app.invoice.ui;

import app.invoice.detail.InvoiceScreenKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

public final class OfflineInvoiceBanner extends Lambda<Unit> implements Function3<PaddingValues, Composer, Integer, Unit> {
    /**
     * Flags captured from the enclosing call; only their bits under mask 112 reach
     * HandleCreateInvoiceResponse.
     */
    public final int $$changed;
    public final Function0<Unit> $onDismiss;
    public final MutableState<Boolean> $showOfflineError;
    public final InvoiceViewModel $viewModel;

    public OfflineInvoiceBanner(InvoiceViewModel invoiceViewModel, MutableState<Boolean> showOfflineError, Function0<Unit> onDismiss, int changed) {
        super(3);
        this.$viewModel = invoiceViewModel;
        this.$showOfflineError = showOfflineError;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(PaddingValues padding, Composer composer, Integer changedValue) {
        int intValue = changedValue.intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        // Bits 1–3 (mask 14) are filled only if the caller left them zero: 4 when
        // composer.changed(padding) is true, else 2.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // This is checked after the padding bits are filled in, so changed padding (4) never
        // allows a skip, while flags 18 with unchanged padding can skip.
        int skipBits = intValue & 91;
        if (skipBits == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InvoiceViewModel invoiceViewModel = this.$viewModel;
            // Shifting left by 3 moves the padding bits from mask 14 to mask 112, the slot of
            // SummaryList's second parameter; for example, 4 becomes 32, and with bit 3 set the
            // call gets 40.
            InvoiceSummaryScreenKt.SummaryList(invoiceViewModel, padding, composer, ((intValue << 3) & 112) | 8);
            InvoiceSummaryScreenKt.SendInvoiceDialog(invoiceViewModel, composer, 8);
            // The replaceable group wraps the optional error dialog, so compositions with and
            // without it keep a separate group structure.
            composer.startReplaceableGroup(-378390736);
            MutableState<Boolean> showOfflineError = this.$showOfflineError;
            if (showOfflineError.getValue().booleanValue()) {
                // The send label is lowercased with Locale.ROOT, so the inserted word does not
                // depend on the device's locale rules, and is then formatted into the offline
                // error string.
                String message = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.offline_invoice_error, new Object[]{StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_send, composer, 0).toLowerCase(Locale.ROOT)}, composer, 0);
                composer.startReplaceableGroup(1157296644);
                boolean changed = composer.changed(showOfflineError);
                Object dismissAction = composer.rememberedValue();
                // A new OfflineErrorDismissAction is stored only when composer.changed(showOfflineError)
                // is true or composer.rememberedValue() returned androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored object is
                // reused.
                if (changed || dismissAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    dismissAction = new SetStateFalseAction(showOfflineError);
                    composer.updateRememberedValue(dismissAction);
                }
                composer.endReplaceableGroup();
                // The message and the remembered dismiss action reach showErrorDialog only while
                // the flag stays true.
                InvoiceScreenKt.showErrorDialog(message, (Function0) dismissAction, composer, 0);
            }
            composer.endReplaceableGroup();
            InvoiceSummaryScreenKt.HandleCreateInvoiceResponse(invoiceViewModel, this.$onDismiss, composer, (this.$$changed & 112) | 8);
        }
        return Unit.INSTANCE;
    }
}
