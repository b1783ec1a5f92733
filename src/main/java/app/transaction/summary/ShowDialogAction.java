/*
 * On each emitted event, opens a new FirmwareUpdateDialog through the parent fragment manager of
 * the host fragment.
 */
package app.transaction.summary;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import firmwareupdate.FirmwareUpdateDialog;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final TransactionSummaryFragment fragment;

    public ShowDialogAction(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        int i = TransactionSummaryFragment.initMarker;
        Fragment hostFragment = this.fragment;
        FirmwareUpdateDialog firmwareUpdateDialog = new FirmwareUpdateDialog();
        // A fresh dialog is built for every event, so repeated events open it more than once.
        // Before show the new fragment has no tag, so getTag gives null.
        firmwareUpdateDialog.show(hostFragment.getParentFragmentManager(), firmwareUpdateDialog.getTag());
        return Unit.INSTANCE;
    }
}
