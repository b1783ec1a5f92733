package app.currentbatch;

import com.valvonix.sdk.core.enums.TippingMode;

/**
 * Callback that locks the toggle from the current tipping mode.
 */
public final class TipsAfterTransactionSetter extends ml.k_2 implements ll.l_2 {
    public final ToggleStateLiveData settings;

    @Override
    public final Object i(Object obj) {
        ToggleStateLiveData toggleStateLiveData = settings;
        // Locked only for tips-after-transaction; any other mode, or null, unlocks the toggle.
        toggleStateLiveData.locked = ((TippingMode) obj) == TippingMode.TIPS_AFTER_TRANSACTION;
        toggleStateLiveData.refresh();
        return al.n_2.a;
    }

    public TipsAfterTransactionSetter(ToggleStateLiveData toggleStateLiveData) {
        super(1);
        this.settings = toggleStateLiveData;
    }
}
