/*
 * Immutable holder whose value is either absent, as null from the no-argument constructor, or
 * non-null.
 */
package app.request;

public final class OptionalValue<T> {
    public final T value;

    public OptionalValue() {
        this.value = null;
    }

    public OptionalValue(T value) {
        // Rejects a null value.
        value.getClass();
        this.value = value;
    }
}
