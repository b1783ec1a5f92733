/*
 * Turns a transaction's capability list into the refund mode to use, paired with the record it was
 * fetched for. It returns this as a Single that RefundRecordProcessor flat-maps onto.
 */
package app.transaction.detail;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.TransactionCapability;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import io.reactivex.Single;

public final class RefundCapabilityResolver extends Lambda<Single> implements Function1<List, Single> {
    public final TransactionRecord transactionRecord;


    public RefundCapabilityResolver(TransactionRecord transactionRecord) {
        super(1);
        this.transactionRecord = transactionRecord;
    }

    @Override
    public final Single invoke(List capabilities) {
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        if (capabilities.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITHOUT_CARD_INPUT)) {
            return Single.just(new Pair(this.transactionRecord, TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITHOUT_CARD_INPUT));
        }
        if (capabilities.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CARD_INPUT)) {
            return Single.just(new Pair(this.transactionRecord, TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CARD_INPUT));
        }
        return capabilities.contains(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CAUTION) ? Single.just(new Pair(this.transactionRecord, TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITH_CARD_INPUT)) : Single.error(new Throwable("Cannot refund transaction"));
    }
}
