package app.storage.events;

/**
 * A stored event with its row id. The transport context and event are never null.
 */
public final class PersistedEvent extends PersistedEventBase {
    public final long eventId;
    public final ce.s_2 transportContext;
    public final ce.n_2 event;

    @Override
    public final ce.s_2 getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final ce.n_2 getEvent() {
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
        // Compares against any PersistedEventBase through its getters.
        if (obj instanceof PersistedEventBase) {
            PersistedEventBase persistedEventBase = (PersistedEventBase) obj;
            return this.eventId == persistedEventBase.getId() && this.transportContext.equals(persistedEventBase.getTransportContext()) && this.event.equals(persistedEventBase.getEvent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.eventId;
        // Same mixing as the config hash: the id folded to an int, then each part XORed in and
        // multiplied by 1000003.
        int hashCode = ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
        return hashCode;
    }

    public PersistedEvent(long j, ce.s_2 transportContext, ce.n_2 event) {
        this.eventId = j;
        // Rejecting null here lets equals and hashCode dereference both fields without checks.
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
