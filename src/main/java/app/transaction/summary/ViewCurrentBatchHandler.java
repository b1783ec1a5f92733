/*
 * Handler that ignores its value and uses the dialog's context to start MainActivity with an
 * intent built for the CURRENT_BATCH drawer item. The batch problem dialog attaches it to its
 * dismissEvent.
 */
package app.transaction.summary;

import com.valvonix.swipesimple.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.navdrawer.DrawerItem;

public final class ViewCurrentBatchHandler extends Lambda implements Function1 {
    public final BatchProblemDialog fragment;

    public ViewCurrentBatchHandler(BatchProblemDialog batchProblemDialog) {
        super(1);
        this.fragment = batchProblemDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        BatchProblemDialog fragment = this.fragment;
        fragment.startActivity(MainActivity.IntentBuilder.createIntent(fragment.requireContext(), DrawerItem.CURRENT_BATCH));
        return Unit.INSTANCE;
    }
}
