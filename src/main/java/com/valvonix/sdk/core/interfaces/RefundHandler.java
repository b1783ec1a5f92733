package com.valvonix.sdk.core.interfaces;

import com.valvonix.sdk.core.TransactionRecord;

/**
 * Single callback that receives the TransactionRecord when a refund completes.
 */
public interface RefundHandler {
    void onComplete(TransactionRecord transactionRecord);
}
