/*
 * Callback that locks ToggleStateLiveData exactly when the tipping mode is tips-after-transaction,
 * then refreshes it.
 */
package app.currentbatch;

import com.valvonix.sdk.core.enums.TippingMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TipsAfterTransactionSetter extends Lambda implements Function1 {
    public final ToggleStateLiveData settings;

    @Override
    public final Object invoke(Object obj) {
        ToggleStateLiveData toggleStateLiveData = settings;
        // Any other mode, or a null one, leaves it unlocked.
        toggleStateLiveData.locked = ((TippingMode) obj) == TippingMode.TIPS_AFTER_TRANSACTION;
        toggleStateLiveData.refresh();
        return Unit.INSTANCE;
    }

    public TipsAfterTransactionSetter(ToggleStateLiveData toggleStateLiveData) {
        super(1);
        this.settings = toggleStateLiveData;
    }
}
