package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MerchantAccountCountObserver extends Lambda implements Function1 {
    public final MerchantAccountLiveData liveData;

    public MerchantAccountCountObserver(MerchantAccountLiveData merchantAccountLiveData) {
        super(1);
        this.liveData = merchantAccountLiveData;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean isMoreThanOneMerchantAccountAvailable = (Boolean) value;
        boolean booleanValue = isMoreThanOneMerchantAccountAvailable.booleanValue();
        MerchantAccountLiveData merchantAccountLiveData = this.liveData;
        // Stored first, then the AND of both fields is set as the value at once. For example, true with
        // hasActiveMerchantAccount false publishes false.
        merchantAccountLiveData.isMoreThanOneMerchantAccountAvailable = booleanValue;
        merchantAccountLiveData.setValue(booleanValue && merchantAccountLiveData.hasActiveMerchantAccount);
        return Unit.INSTANCE;
    }
}
