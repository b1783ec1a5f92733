package com.valvonix.swipesimple.ui.transaction.cash_summary;

import ak.Single2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction;

import ll.Function1;

import ml.Lambda;

import ok.EmptyValue;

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
            return Single2.just(cashTransactionRecord);
        } else {
            return EmptyValue.INSTANCE;
        }
    }
}
