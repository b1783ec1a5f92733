/*
 * Feeds the online status into a MerchantAccountLiveData. It stores the flag and publishes true
 * only when the device is online and more than one merchant account is available.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnlineStatusConsumer extends Lambda implements Function1 {
	public final MerchantAccountLiveData target;

	@Override
	public final Object invoke(Object obj) {
		Boolean isOnline = (Boolean) obj;
		Intrinsics.checkNotNullExpressionValue(isOnline, "isOnline");

		boolean online = isOnline.booleanValue();

        MerchantAccountLiveData machineGuard = this.target;
        machineGuard.hasActiveMerchantAccount = online;

        // For example, online true with isMoreThanOneMerchantAccountAvailable false publishes
        // false, while both true publishes true.
        machineGuard.setValue(machineGuard.isMoreThanOneMerchantAccountAvailable && online);

		return Unit.INSTANCE;
	}

    public OnlineStatusConsumer(MerchantAccountLiveData machineGuard) {
        super(1);
        this.target = machineGuard;
    }
}
