/*
 * Content lambda that gets padding from its container and builds the invoice form through
 * InvoiceFormScreen.CreateInvoiceContent. It passes the view model and the save, send and cancel
 * callbacks through unchanged. On each run that is not skipped it builds two fresh actions:
 * ResetQuantityAction over the item search state and ClearSearchAction2 over the customer search
 * state. It works out the form's flags from its own padding flags and from the flags captured from
 * the enclosing composable.
 */
package app.invoice.ui;

import kotlin.Unit;
import app.customersearch.CustomerSearchViewModel;
import app.customersearch.ItemSearchViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.PaddingValues;

public final class InvoiceContentLayout extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;
    public final Function0<Unit> $onSave;
    public final Function0<Unit> $onSend;
    public final Function0<Unit> $onCancel;
    // Changed flags of the enclosing composable
    public final int $changed;
    public final ItemSearchViewModel itemSearchViewModel;
    /**
     * Query and loading states handed to ResetQuantityAction along with itemSearchViewModel.
     */
    public final MutableState<TextFieldValue> $queryState;
    public final MutableState<Boolean> $loadingState;
    public final CustomerSearchViewModel resultStore;
    /**
     * Field and searching states handed to ClearSearchAction2 along with resultStore.
     */
    public final MutableState<TextFieldValue> $textFieldState;
    public final MutableState<Boolean> $searchingState;

    public InvoiceContentLayout(
            InvoiceViewModel invoiceViewModel,
            Function0<Unit> function0,
            Function0<Unit> function02,
            Function0<Unit> function03,
            int i,
            ItemSearchViewModel itemSearchViewModel,
            MutableState<TextFieldValue> mutableState,
            MutableState<Boolean> mutableState2,
            CustomerSearchViewModel customerSearchViewModel,
            MutableState<TextFieldValue> mutableState3,
            MutableState<Boolean> mutableState4) {
        super(3);
        $viewModel = invoiceViewModel;
        $onSave = function0;
        $onSend = function02;
        $onCancel = function03;
        $changed = i;
        this.itemSearchViewModel = itemSearchViewModel;
        $queryState = mutableState;
        $loadingState = mutableState2;
        this.resultStore = customerSearchViewModel;
        $textFieldState = mutableState3;
        $searchingState = mutableState4;
    }

    @Override
    public final Object invoke(Object paddingValues, Object composer, Object changed) {
        PaddingValues paddingValues2 = (PaddingValues) paddingValues;
        Composer currentComposer = (Composer) composer;
        int tracked = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(paddingValues2, "paddingValues");

        // When the caller did not report the padding's state, the composer decides: 4 if it
        // changed, 2 if not.
        if ((tracked & 0xe) == 0) {
            if (currentComposer.changed(paddingValues2)) {
                tracked |= 0x4;
            } else {
                tracked |= 0x2;
            }
        }

        // Skips only when tracked masked with 0x5b equals 0x12 and the composer may skip; with
        // tracked 0 and unchanged padding the value is 2, so the form is drawn.
        if ((tracked & 0x5b) == 0x12 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // The last argument keeps the padding bits, always sets 0x40, moves bits 22 to 24 of
            // $changed down to bits 7 to 9, and copies its bits 16 to 21 in place; for example,
            // $changed 0x400000 adds 0x80.
            InvoiceFormScreen.CreateInvoiceContent(
                    paddingValues2,
                    $viewModel,
                    $onSave,
                    new ResetQuantityAction($queryState, $loadingState, $viewModel, itemSearchViewModel),
                    new ClearSearchAction2(resultStore, $viewModel, $textFieldState, $searchingState),
                    $onSend,
                    $onCancel,
                    currentComposer,
                    (tracked & 0xe)
                            | 0x40
                            | (($changed >> 15) & 0x380)
                            | (0x70000 & $changed)
                            | ($changed & 0x380000)
            );
        }

        return Unit.INSTANCE;
    }
}
