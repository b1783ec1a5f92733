/*
 * Holds five immutable event store limits: maximum storage size, load batch size, critical section
 * enter timeout, event clean-up age and maximum blob bytes per row. The constructor takes them in
 * that order and the getters return them. toString, equals and hashCode are all built from the
 * same five values, so configs holding equal values compare equal and hash alike.
 */
package app.storage.events;

public final class EventStoreConfig extends EventStoreConfigBase {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    @Override
    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        return "EventStoreConfig{maxStorageSizeInBytes=" + this.maxStorageSizeInBytes + ", loadBatchSize=" + this.loadBatchSize + ", criticalSectionEnterTimeoutMs=" + this.criticalSectionEnterTimeoutMs + ", eventCleanUpAge=" + this.eventCleanUpAge + ", maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any EventStoreConfigBase is compared through its getters, so an instance of another
        // subclass with the same five values is equal to this one.
        if (obj instanceof EventStoreConfigBase) {
            EventStoreConfigBase eventStoreConfigBase = (EventStoreConfigBase) obj;
            return this.maxStorageSizeInBytes == eventStoreConfigBase.getMaxStorageSizeInBytes() && this.loadBatchSize == eventStoreConfigBase.getLoadBatchSize() && this.criticalSectionEnterTimeoutMs == eventStoreConfigBase.getCriticalSectionEnterTimeoutMs() && this.eventCleanUpAge == eventStoreConfigBase.getEventCleanUpAge() && this.maxBlobByteSizePerRow == eventStoreConfigBase.getMaxBlobByteSizePerRow();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        long j2 = this.eventCleanUpAge;
        // Each long is folded to an int by XOR of its high and low 32 bits, so 2^32 + 1 folds to
        // 0. The results are then mixed field by field with multiplications by 1000003 and XORs,
        // in the same field order that equals uses.
        int i = ((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
        return i;
    }

    /**
     * Parameters in order are maxStorageSizeInBytes, loadBatchSize, criticalSectionEnterTimeoutMs,
     * eventCleanUpAge and maxBlobByteSizePerRow; no value is range-checked.
     */
    public EventStoreConfig(long j, int i, int i2, long j2, int i3) {
        this.maxStorageSizeInBytes = j;
        this.loadBatchSize = i;
        this.criticalSectionEnterTimeoutMs = i2;
        this.eventCleanUpAge = j2;
        this.maxBlobByteSizePerRow = i3;
    }
}
