/*
 * Publishes a failure. capabilitiesSubject first receives an empty list, then errorSubject
 * receives the error wrapped in an OptionalValue, so capability subscribers are cleared before the
 * error arrives.
 */
package app.merchant.account;

import app.request.OptionalValue;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorPublisher extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final MerchantAccountService service;

    public ErrorPublisher(MerchantAccountService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Unit invoke(Throwable error) {
        MerchantAccountService merchantAccountService = service;
        merchantAccountService.capabilitiesSubject.onNext(EmptyList.INSTANCE);
        merchantAccountService.errorSubject.onNext(new OptionalValue(error));
        return Unit.INSTANCE;
    }
}
