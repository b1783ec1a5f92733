/*
 * Two-argument callback that reruns the fragment's static locationSettingsDialog with the Composer
 * it is given, so Compose can call the dialog again on recomposition.
 */
package card_input.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of the location settings dialog: runs the dialog again with the same fragment.
 */
public final class LocationSettingsDialogRestart extends Lambda implements Function2 {
    public final TransactionCardInputFragment fragment;

    /**
     * Changed flags of the first call, kept so every rerun starts from them.
     */
    public final int changed;

    public LocationSettingsDialogRestart(TransactionCardInputFragment transactionCardInputFragment, int changedFlags) {
        super(2);
        this.fragment = transactionCardInputFragment;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        ((Number) num).intValue();
        // ORing in 1 sets the lowest bit, which Compose reads as a forced call. The second
        // argument is only cast to a number.
        TransactionCardInputFragment.locationSettingsDialog(this.fragment, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
