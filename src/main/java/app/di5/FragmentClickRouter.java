/*
 * Routes one click to one of nine behaviours picked by a selector fixed at construction, casting
 * the stored target to the type each case expects. Cases 0 to 7 act on batch, new-charge, cart,
 * adjustment, cash and summary screens, a Kotlin function, or a view model. Any other selector
 * treats the target as a TransactionTipFragment. Case 0 differs from DialogClickRouter's case 0:
 * after saving it also signals the batch repository and fires adjustmentSavedEvent rather than
 * closeEvent.
 */
package app.di5;

import kotlin.Unit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.ui.dialog2.GreenKeyDialogListener;
import listeners.DialogClickListener;
import kotlin.jvm.functions.Function0;
import app.newcharge.DialogShowListener;
import app.transaction.summary.CloseButtonChecksSupplier;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailFragment;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailViewModel;
import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;
import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.transaction.auto_adjustment.TransactionAutoAdjustmentViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipFragment;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipFragment;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel;

/* One listener class shared by several screens; selector picks the handler. */
public final class FragmentClickRouter implements View.OnClickListener {
    /**
     * Picks the case; anything other than 0 to 7 reaches the tip-fragment default.
     */
    public final int selector;
    /**
     * Cast per case at click time, so it must match the type the selector's case expects.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.selector) {
            case 0: {
                CurrentBatchDetailFragment fragment = (CurrentBatchDetailFragment) target;
                CurrentBatchDetailViewModel model = fragment.viewModel;
                // On a valid total the order is save, then the repository's updateSignal, then
                // adjustmentSavedEvent; a total below the original only posts the error.
                if (model.isTotalLessThanOriginalAmount()) {
                    String string = model.getApp().getString(R.string.error_total_cannot_be_less_than_original_amount);
                    model.errorMessage.setValue(string);
                } else {
                    model.saveAdjustment();
                    model.batchRepository.updateSignal.onNext(Unit.INSTANCE);
                    model.adjustmentSavedEvent.setValue(null);
                }
                return;
            }
            case 1: {
                NewChargeFragment fragment = (NewChargeFragment) target;
                NewChargeViewModel model = fragment.viewModel;
                // The hamburger asks the main activity to open the navigation drawer.
                model.navDrawer.openDrawer();
                return;
            }
            case 2: {
                NewChargeCartFragment fragment = (NewChargeCartFragment) target;
                // Builds a confirmation dialog on the hosting activity; only the positive button
                // acts, through DialogClickListener with selector 5 and the fragment.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(R.string.ask_remove_reference_message)
                        .setPositiveButton(R.string.remove, new DialogClickListener(5, fragment))
                        .setNegativeButton(R.string.lbl_cancel, null);
                builder.setOnKeyListener(new GreenKeyDialogListener());
                Dialog dialog = builder.create();
                dialog.setOnShowListener(new DialogShowListener(fragment, dialog, 1));
                dialog.show();
                return;
            }
            case 3: {
                // The target may be any no-argument Kotlin function; its return value is
                // discarded.
                Function0 action = (Function0) target;
                action.invoke();
                return;
            }
            case 4: {
                TransactionAutoAdjustmentViewModel model = (TransactionAutoAdjustmentViewModel) target;
                TransactionController controller = model.transactionManager;
                // The click is ignored unless both hold: the controller is in
                // PENDING_AUTO_ADJUSTMENT and it has a sale.
                if (controller.isInState(TransactionState2.PENDING_AUTO_ADJUSTMENT) && controller.getActiveSale() != null) {
                    controller.advanceAdjustment(false);
                }
                return;
            }
            case 5: {
                TransactionCashSummaryFragment fragment = (TransactionCashSummaryFragment) target;
                TransactionCashSummaryViewModel model = fragment.viewModel;
                model.completeEvent.setValue(null);
                return;
            }
            case 6: {
                TransactionCashTipFragment fragment = (TransactionCashTipFragment) target;
                TransactionCashTipViewModel model = fragment.viewModel;
                // Passes zero as the cash tip amount.
                model.setCashTipAmount(0);
                return;
            }
            case 7: {
                TransactionSummaryFragment fragment = (TransactionSummaryFragment) target;
                TransactionSummaryViewModel model = fragment.viewModel;
                // The check supplier is built from the model and handed to the model's
                // addDisposable.
                model.addDisposable(new CloseButtonChecksSupplier(model));
                return;
            }
            default: {
                TransactionTipFragment fragment = (TransactionTipFragment) target;
                TransactionTipViewModel model = fragment.viewModel;
                // Submits whatever selectedTip holds at the moment of the click.
                model.submitTip(model.selectedTip.get());
                return;
            }
        }
    }

    /**
     * Stores the pair unchecked; a wrong target type surfaces only as a ClassCastException when
     * clicked.
     */
    public FragmentClickRouter(int selector, Object obj) {
        this.selector = selector;
        this.target = obj;
    }
}
