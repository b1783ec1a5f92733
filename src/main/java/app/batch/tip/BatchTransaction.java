/*
 * An immutable row of the current batch holding the amount, a group id, the tip amount, the SDK
 * transaction record and a display type, with value equality over all five fields. copy builds a
 * changed instance from an existing one, and for each field a bitmask chooses whether to keep the
 * old value or take the argument.
 */
package app.batch.tip;

import com.valvonix.sdk.core.TransactionRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BatchTransaction {

    /**
     * Each mask bit keeps one field from batchTransaction: 1 amount, 2 groupId, 4 tipAmount, 8
     * transactionRecord, 16 transactionType; a clear bit takes the argument instead. E.g. mask 15
     * = 1+2+4+8 keeps everything but the type, while mask 2 keeps only the group id.
     */
    public static BatchTransaction copy(
            BatchTransaction batchTransaction,
            int amount,
            int tipAmount,
            TransactionRecord transactionRecord,

            CurrentBatchTransactionType transactionType,
            int mask) {
        if ((mask & 1) != 0) {
            amount = batchTransaction.amount;
        }
        String groupId = (mask & 2) != 0 ? batchTransaction.groupId : null;
        final int amount2 = ((mask & 4) != 0 ? batchTransaction.tipAmount : tipAmount);
        final TransactionRecord transactionRecord2 = ((mask & 8) != 0 ? batchTransaction.transactionRecord : transactionRecord);

        transactionType = ((mask & 16) != 0 ? batchTransaction.transactionType : transactionType);
        Objects.requireNonNull(batchTransaction);

        // These checks throw before construction if the chosen groupId, record or type is null.
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(transactionRecord2, "transactionRecord");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        return new BatchTransaction(amount, groupId, amount2, transactionRecord2, transactionType);
    }

    public final int amount;
    public final String groupId;
    public final int tipAmount;

    public final TransactionRecord transactionRecord;
    public final CurrentBatchTransactionType transactionType;
    public BatchTransaction(
            int amount,
            String groupId,
            int tipAmount,
            TransactionRecord transactionRecord,
            CurrentBatchTransactionType transactionType) {
        // groupId and transactionType must be non-null; these checks throw otherwise.
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");

        this.amount = amount;
        this.groupId = groupId;

        this.tipAmount = tipAmount;
        this.transactionRecord = transactionRecord;
        this.transactionType = transactionType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatchTransaction)) {
            return false;
        }

        BatchTransaction that = (BatchTransaction) o;
        // The record is compared with the null-safe Intrinsics.areEqual, and the type by identity,
        // since enum constants are singletons.
        return this.amount == that.amount && Intrinsics.areEqual(this.groupId, that.groupId)
                && this.tipAmount == that.tipAmount && Intrinsics.areEqual(this.transactionRecord, that.transactionRecord)
                && this.transactionType == that.transactionType;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the same five fields that equals uses, so equal transactions
        // hash equally.
        return (((((((this.amount * 31) + this.groupId.hashCode()) * 31) + this.tipAmount) * 31) + this.transactionRecord.hashCode())
                * 31)
                + this.transactionType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentBatchTransactionWrapper(amount=");
        sb.append(this.amount);
        sb.append(", groupId=");
        sb.append(this.groupId);
        sb.append(", tipAmount=");
        sb.append(this.tipAmount);
        sb.append(", transactionRecord=");
        sb.append(this.transactionRecord);
        sb.append(", transactionType=");
        sb.append(this.transactionType);
        sb.append(')');
        return sb.toString();
    }
}
