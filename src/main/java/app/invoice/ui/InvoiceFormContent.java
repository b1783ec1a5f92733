/*
 * Replays one CreateInvoiceContent call into whatever Composer it is invoked with. The second
 * invoke argument is unboxed and then not used.
 */
package app.invoice.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.ui.modifiers.CollectionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * Holds every argument of InvoiceFormScreen.CreateInvoiceContent so the call can be repeated with the
 * same values.
 */
public final class InvoiceFormContent extends Lambda implements Function2 {
    public final Function0<Unit> $onAddClick;
    public final Function0<Unit> $onDeleteClick;
    public final Function0<Unit> $onEditClick;
    public final Function0<Unit> $onSaveClick;
    public final Function0<Unit> $onSendClick;
    public final PaddingValues $paddingValues;
    public final InvoiceViewModel $viewModel;
    /**
     * Flags from the original call; invoke never changes this field, so every replay starts from
     * the same value.
     */
    public final int changed;

    /**
     * The parameter order here differs from the field order: padding, view model, then the add,
     * edit, save, send and delete callbacks, then flags. Call sites must follow this order.
     */
    public InvoiceFormContent(PaddingValues paddingValues, InvoiceViewModel invoiceViewModel, Function0<Unit> onAddClick, Function0<Unit> onEditClick, Function0<Unit> onSaveClick, Function0<Unit> onSendClick, Function0<Unit> onDeleteClick, int changed) {
        super(2);
        this.$paddingValues = paddingValues;
        this.$viewModel = invoiceViewModel;
        this.$onAddClick = onAddClick;
        this.$onEditClick = onEditClick;
        this.$onSaveClick = onSaveClick;
        this.$onSendClick = onSendClick;
        this.$onDeleteClick = onDeleteClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        PaddingValues paddingValues = this.$paddingValues;
        InvoiceViewModel invoiceViewModel = this.$viewModel;
        // The locals copy each field in the parameter order that CreateInvoiceContent takes.
        Function0<Unit> onAddClick = this.$onAddClick;
        Function0<Unit> onEditClick = this.$onEditClick;
        Function0<Unit> onSaveClick = this.$onSaveClick;
        Function0<Unit> onSendClick = this.$onSendClick;
        Function0<Unit> onDeleteClick = this.$onDeleteClick;
        // Bit 0 is ORed into the stored flags before they go through RecomposeScopeImplKt.updateChangedFlags.
        InvoiceFormScreen.CreateInvoiceContent(paddingValues, invoiceViewModel, onAddClick, onEditClick, onSaveClick, onSendClick, onDeleteClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
