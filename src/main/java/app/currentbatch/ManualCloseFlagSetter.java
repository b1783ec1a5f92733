/*
 * Callback that stores the manual-close permission as ToggleStateLiveData's selected flag and then
 * calls refresh() so the change is published.
 */
package app.currentbatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualCloseFlagSetter extends Lambda implements Function1 {
    public final ToggleStateLiveData settings;

    @Override
    public final Object invoke(Object obj) {
        Boolean flag = (Boolean) obj;
        // A null Boolean throws here, before the settings are touched.
        Intrinsics.checkNotNullExpressionValue(flag, "canMerchantCloseSettlementGroupsManually");
        boolean booleanValue = flag;
        ToggleStateLiveData toggleStateLiveData = settings;
        toggleStateLiveData.selected = booleanValue;
        toggleStateLiveData.refresh();
        return Unit.INSTANCE;
    }

    public ManualCloseFlagSetter(ToggleStateLiveData toggleStateLiveData) {
        super(1);
        this.settings = toggleStateLiveData;
    }
}
