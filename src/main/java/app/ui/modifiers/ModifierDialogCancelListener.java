/*
 * Handles cancellation of the modifier selection dialog by resetting the item cart prep
 * coordinator held by the dialog's view model.
 */
package app.ui.modifiers;

import android.content.DialogInterface;

import com.valvonix.swipesimple.ui.new_charge.item_modifier_group.NewChargeItemModifierSelectionDialogViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierDialogCancelListener implements DialogInterface.OnCancelListener {
    public final NewChargeItemModifierSelectionDialog dialog;

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        NewChargeItemModifierSelectionDialog selectionDialog = this.dialog;
        Intrinsics.checkNotNullParameter(selectionDialog, "this$0");
        NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel = selectionDialog.viewModel;
        // viewModel is a late-initialized property. Cancelling before it is set throws
        // UninitializedPropertyAccessException instead of reaching reset.
        if (newChargeItemModifierSelectionDialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        newChargeItemModifierSelectionDialogViewModel.itemCartPrepCoordinator.reset();
    }

    public ModifierDialogCancelListener(NewChargeItemModifierSelectionDialog dialog) {
        this.dialog = dialog;
    }
}
