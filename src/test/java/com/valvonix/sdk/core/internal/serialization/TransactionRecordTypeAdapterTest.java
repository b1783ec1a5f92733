/*
 * Parses a TransactionRecord with BaseGsonSerializer from JSON whose only update has a state but
 * no timestamp. The read must succeed, and transactedAt must equal the createdAt epoch
 * milliseconds.
 */
package com.valvonix.sdk.core.internal.serialization;

import static org.junit.Assert.assertEquals;

import com.valvonix.sdk.common.base.BaseGsonSerializer;
import com.valvonix.sdk.core.TransactionRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A transaction record read from the gateway or from storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionRecordTypeAdapterTest {

    @Test
    public void anUpdateWithoutATimestampIsSkippedAndTransactedAtFallsBackToCreatedAt() {
        TransactionRecord record = BaseGsonSerializer.INSTANCE.fromJson(
                "{\"transactionId\":\"ch_1\",\"createdAt\":1709312709120,\"updates\":[{\"state\":\"approved\"}]}",
                TransactionRecord.class);
        assertEquals("ch_1", record.getTransactionId());
        // With no usable update time, transactedAt takes the createdAt value, 1709312709120 ms,
        // unchanged.
        assertEquals(1709312709120L, record.getTransactedAt().getTime());
    }
}
