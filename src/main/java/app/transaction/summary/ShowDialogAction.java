package app.transaction.summary;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import firmwareupdate.FirmwareUpdateDialog;
import androidx.fragment.app.Fragment;

/**
 * Opens a FirmwareUpdateDialog from the host fragment. A fresh instance is built on every event,
 * so repeated events create separate dialogs.
 */
public final class ShowDialogAction extends ml.Lambda implements ll.Function1<al.Unit, al.Unit> {
    public final TransactionSummaryFragment fragment;

    public ShowDialogAction(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // ll.Function1
    public final al.Unit invoke(al.Unit unit) {
        int i = TransactionSummaryFragment.initMarker;
        Fragment hostFragment = this.fragment;
        FirmwareUpdateDialog firmwareUpdateDialog = new FirmwareUpdateDialog();
        firmwareUpdateDialog.f0(hostFragment.getParentFragmentManager(), firmwareUpdateDialog.x);
        return al.Unit.a;
    }
}
