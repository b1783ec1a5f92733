/*
 * Maps a Unit signal to an Observable over the repository's pending adjustments. The queue is
 * iterated on subscription, so each signal emits whatever is queued at that moment.
 */
package app.batch.tip;

import io.reactivex.Observable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingTipsSupplier extends Lambda implements Function1 {
    public final CurrentBatchRepository batch;

    public PendingTipsSupplier(final CurrentBatchRepository batch) {
        super(1);
        this.batch = batch;
    }

    @Override
    public final Object invoke(final Object obj) {
        Unit unit = (Unit) obj;
        Intrinsics.checkNotNullParameter(unit, "it");
        return Observable.fromIterable(this.batch.pendingAdjustments);
    }
}
