/*
 * Dialog click handler shared by several screens. The variant chosen at construction decides what
 * the stored target is cast to and what the click does. Variant 0 starts deleting the category
 * form's selected category. Variant 1 opens the image picker or the camera for the item form.
 * Variant 2 resets the modifier selection's cart coordinator, 3 finishes the pending-transaction
 * screen, and 4 resumes the transaction. Variant 5 logs a void attempt and starts a
 * CaptureAuthorizationChain. Any other variant re-enables the void and capture buttons. The target
 * must match the variant, or the cast throws ClassCastException.
 */
package categoryform;

import android.app.Activity;
import android.content.DialogInterface;

import app.binding.TransactionHistoryBaseBinding;
import app.transaction.detail.CaptureAuthorizationChain;
import app.ui.modifiers.NewChargeItemModifierSelectionDialog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.new_charge.item_modifier_group.NewChargeItemModifierSelectionDialogViewModel;
import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Every value other than 0 to 5, including negatives, falls to
     * the default branch.
     */
    public final int variant;
    /**
     * Cast according to variant; its real type is fixed by whoever constructs the listener.
     */
    public final Object target;

    public DialogClickListener(int variant, Object obj) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                CategoryFormActivity categoryFormActivity = (CategoryFormActivity) this.target;
                int requestCode = CategoryFormActivity.requestCode;
                Intrinsics.checkNotNullParameter(categoryFormActivity, "this$0");
                CategoryFormViewModel categoryFormViewModel = categoryFormActivity.viewModel;
                // viewModel is a late-initialised property. If it is still null, the branch throws
                // the uninitialized-property exception rather than silently ignoring the click.
                if (categoryFormViewModel != null) {
                    Category category = categoryFormViewModel.selectedCategory;
                    // With no selected category nothing is deleted. Otherwise the delete action
                    // object itself, not its result, is passed to addDisposable.
                    if (category != null) {
                        categoryFormViewModel.addDisposable(new DeleteCategoryAction(categoryFormViewModel, category));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                ItemFormActivity itemFormActivity = (ItemFormActivity) this.target;
                int unsetValue = ItemFormActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(itemFormActivity, "this$0");
                // which is the index of the tapped option: 0 opens the image-only photo picker, 1
                // launches the camera, and any other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        ActivityResultLauncher cameraLauncher = itemFormActivity.cameraLauncher;
                        Intrinsics.checkNotNullParameter(cameraLauncher, "<this>");
                        // The camera launcher is given a null input and null launch options.
                        cameraLauncher.launch(null, null);
                        return;
                    }
                    return;
                }
                ImageOnly mediaType = ImageOnly.INSTANCE;
                // The ImageOnly media type restricts the system picker to images.
                PickVisualMediaRequest pickRequest = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                itemFormActivity.imagePickerLauncher.launch(pickRequest, null);
                return;
            case 2:
                NewChargeItemModifierSelectionDialog newChargeItemModifierSelectionDialog = (NewChargeItemModifierSelectionDialog) this.target;
                int zeroIndex = NewChargeItemModifierSelectionDialog.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newChargeItemModifierSelectionDialog, "this$0");
                NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel = newChargeItemModifierSelectionDialog.viewModel;
                if (newChargeItemModifierSelectionDialogViewModel != null) {
                    // If viewModel is still null, this branch throws in the same way as the
                    // category branch.
                    newChargeItemModifierSelectionDialogViewModel.itemCartPrepCoordinator.reset();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 3:
                Activity pendingActivity = (PendingTransactionProcessingActivity) this.target;
                Intrinsics.checkNotNullParameter(pendingActivity, "this$0");
                // Any button of this dialog closes the screen, since which is not read here.
                pendingActivity.finish();
                return;
            case 4:
                TransactionActivity transactionActivity = (TransactionActivity) this.target;
                Intrinsics.checkNotNullParameter(transactionActivity, "this$0");
                TransactionViewModel transactionViewModel = transactionActivity.viewModel;
                if (transactionViewModel != null) {
                    // Resumes the transaction whichever button was tapped; only a missing
                    // viewModel stops it.
                    transactionViewModel.resumeTransaction();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 5:
                TransactionListDetailFragment transactionListDetailFragment = (TransactionListDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(transactionListDetailFragment, "this$0");
                TransactionListDetailViewModel transactionListDetailViewModel = transactionListDetailFragment.viewModel;
                if (transactionListDetailViewModel != null) {
                    TransactionInterface transactionInterface = transactionListDetailViewModel.selectedTransaction;
                    if (transactionInterface != null) {
                        String gatewayId = transactionInterface.getGatewayId();
                        // The void starts only when a transaction is selected and it has a gateway
                        // id. Otherwise the click is dropped without any message.
                        if (gatewayId != null) {
                            Boolean captureVisible = transactionListDetailViewModel.isAuthorization.getValue();
                            // Records the current authorization flag before the void begins, with
                            // a null value from isAuthorization counted as false.
                            transactionListDetailViewModel.wasAuthorization = captureVisible == null ? false : captureVisible.booleanValue();
                            transactionListDetailViewModel.loggingService.info("Attempting to void transaction");
                            // The chain is handed to addDisposable with the gateway id read above.
                            transactionListDetailViewModel.addDisposable(new CaptureAuthorizationChain(transactionListDetailViewModel, gatewayId));
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                TransactionHistoryBaseBinding transactionHistoryBaseBinding = (TransactionHistoryBaseBinding) this.target;
                Intrinsics.checkNotNullParameter(transactionHistoryBaseBinding, "$this_with");
                // Both buttons are re-enabled whatever option was tapped.
                transactionHistoryBaseBinding.voidButton.setEnabled(true);
                transactionHistoryBaseBinding.captureButton.setEnabled(true);
                return;
        }
    }
}
