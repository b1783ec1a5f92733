/*
 * Handler that ignores the value it receives and starts ResellerSupportInfoActivity from the batch
 * problem dialog's context. The dialog attaches it to its checkEvent.
 */
package app.transaction.summary;

import android.content.Context;
import android.content.Intent;

import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenResellerSupportHandler extends Lambda implements Function1 {
    public final BatchProblemDialog fragment;

    public OpenResellerSupportHandler(BatchProblemDialog batchProblemDialog) {
        super(1);
        this.fragment = batchProblemDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // requireContext throws IllegalStateException if the dialog's fragment is not attached to
        // a context.
        Context context = this.fragment.requireContext();
        context.startActivity(new Intent(context, ResellerSupportInfoActivity.class));
        return Unit.INSTANCE;
    }
}
