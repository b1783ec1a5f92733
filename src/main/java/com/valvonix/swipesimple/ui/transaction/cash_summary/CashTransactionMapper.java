package com.valvonix.swipesimple.ui.transaction.cash_summary;

import io.reactivex.Single;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleNever;

import app.request.OptionalValue;

/**
 * Maps a possibly absent cash transaction record to a source emitting it, or, if there is no record,
 * to an empty source
 */
public final class CashTransactionMapper extends Lambda implements Function1 {

    public static final CashTransactionMapper INSTANCE = new CashTransactionMapper();

    public CashTransactionMapper() {
        super(1);
    }

    /**
     * Returns a single emitting the record when one is present, otherwise the shared EmptyValue
     * instance. The OptionalValue itself must not be null; only its value may be absent.
     */
    @Override
    public final Object invoke(Object o) {
        OptionalValue perhapsCashTransactionRecord = (OptionalValue) o;
        CashTransaction cashTransactionRecord =
                (CashTransaction) perhapsCashTransactionRecord.value;

        if (cashTransactionRecord != null) {
            return Single.just(cashTransactionRecord);
        } else {
            return SingleNever.INSTANCE;
        }
    }
}
