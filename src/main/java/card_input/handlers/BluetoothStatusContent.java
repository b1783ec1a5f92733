/*
 * Wraps a call to TransactionCardInputFragment.bluetoothSettingsDialog as a two-argument Compose
 * function, so the dialog can be run again later from a Composer with the flags captured when this
 * object was built.
 */
package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class BluetoothStatusContent extends Lambda implements Function2 {
    public final TransactionCardInputFragment fragment;
    public final int flags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the captured flags before updateChangedFlags, so flags 8 becomes 9
        // and flags 9 stays 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TransactionCardInputFragment.bluetoothSettingsDialog(fragment, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public BluetoothStatusContent(TransactionCardInputFragment transactionCardInputFragment, int i) {
        super(2);
        this.fragment = transactionCardInputFragment;
        this.flags = i;
    }
}
