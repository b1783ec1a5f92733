package app.transaction.summary;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a BatchProblemDialog from the host fragment on each batch alert. Each event builds a new
 * instance, so duplicate events open it more than once.
 */
public final class ShowConfirmDialog extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final TransactionSummaryFragment fragment;

    public ShowConfirmDialog(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        int i = TransactionSummaryFragment.initMarker;
        Fragment hostFragment = this.fragment;
        BatchProblemDialog batchProblemDialog = new BatchProblemDialog();
        batchProblemDialog.show(hostFragment.getParentFragmentManager(), batchProblemDialog.getTag());
        return Unit.INSTANCE;
    }
}
