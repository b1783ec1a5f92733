/*
 * CaptureCallable's flatMap uses this to turn each OptionalValue into zero or one record. The
 * never-completing source added for an empty value stays active inside flatMap, so the flattened
 * stream does not complete while it exists.
 */
package app.transaction;

import app.request.OptionalValue;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableNever;

/**
 * Unwraps an OptionalValue. Observable.just is only ever called with a non-null record. An empty value
 * returns ObservableNever.INSTANCE instead, so downstream never receives null.
 */
public final class TransactionRecordMapper extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    public TransactionRecordMapper(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an OptionalValue throws ClassCastException.
        OptionalValue perhapsTransactionRecord = (OptionalValue) obj;
        Intrinsics.checkNotNullParameter(perhapsTransactionRecord, "perhapsTransactionRecord");
        // The wrapped value is cast to TransactionRecord, so a value of another type throws
        // ClassCastException here.
        TransactionRecord transactionRecord = (TransactionRecord) perhapsTransactionRecord.value;
        if (transactionRecord != null) {
            return Observable.just(transactionRecord);
        }
        Observable never = ObservableNever.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(never, "{\n            Observable.never()\n        }");
        return never;
    }
}
