/*
 * Pairs a transaction with its serialized bytes; both are required to be non-null at construction.
 */
package app.deferred;

import com.valvonix.sdk.core.Transaction;

import kotlin.jvm.internal.Intrinsics;

public final class SerializedTransaction {
    public final byte[] serializedData;
    public final Transaction transaction;

    /**
     * The array is stored as given, so later writes to it are visible through serializedData.
     */
    public SerializedTransaction(Transaction transaction, byte[] serializedData) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(serializedData, "serializedData");
        this.transaction = transaction;
        this.serializedData = serializedData;
    }
}
