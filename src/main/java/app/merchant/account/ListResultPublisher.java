/*
 * Publishes a successful capability list on capabilitiesSubject and then an empty OptionalValue on
 * errorSubject. This mirrors ErrorPublisher, which sends an empty list and a filled OptionalValue
 * in the same subject order.
 */
package app.merchant.account;

import java.util.List;

import app.request.OptionalValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListResultPublisher extends Lambda<Unit> implements Function1<List, Unit> {

    public final MerchantAccountService service;

    public ListResultPublisher(MerchantAccountService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Unit invoke(List result) {
        service.capabilitiesSubject.onNext(result);
        OptionalValue<Throwable> empty = new OptionalValue<>();
        service.errorSubject.onNext(empty);

        return Unit.INSTANCE;
    }
}
