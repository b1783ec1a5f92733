package com.valvonix.sdk.core.interfaces;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.TransactionRecord;

public interface TransactionRecordHandler {
    /**
     * Single callback carrying a TransactionRecord together with a GeneralError for one record
     * operation.
     */
    void onComplete(TransactionRecord transactionRecord, GeneralError generalError);
}
