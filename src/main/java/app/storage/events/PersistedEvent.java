/*
 * Immutable value pairing a stored event id with its transport context and event, as the app's
 * subtype of the library's PersistedEvent. The constructor rejects a null context or event, which
 * lets equals and hashCode call methods on both fields without null checks. Equality and hashing
 * both use all three values.
 */
package app.storage.events;

public final class PersistedEvent extends com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent {
    public final long eventId;
    public final com.google.android.datatransport.runtime.TransportContext transportContext;
    public final com.google.android.datatransport.runtime.EventInternal event;

    @Override
    public final com.google.android.datatransport.runtime.TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final com.google.android.datatransport.runtime.EventInternal getEvent() {
        return this.event;
    }

    @Override
    public final long getId() {
        return this.eventId;
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent through its getters.
        if (obj instanceof com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) {
            com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent persistedEventBase = (com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent) obj;
            // Ids are compared first as longs, then the context and the event are compared with
            // equals.
            return this.eventId == persistedEventBase.getId() && this.transportContext.equals(persistedEventBase.getTransportContext()) && this.event.equals(persistedEventBase.getEvent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.eventId;
        // The id is folded to an int by XOR of its high and low 32 bits, so id 7 stays 7; it is
        // then combined with the two fields' hash codes using the multiplier 1000003.
        int hashCode = ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
        return hashCode;
    }

    /**
     * eventId is not checked and may be any long, including a negative one; only the two reference
     * arguments are null-checked.
     */
    public PersistedEvent(long eventId, com.google.android.datatransport.runtime.TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event) {
        this.eventId = eventId;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }
}
