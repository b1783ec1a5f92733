package holder;

/**
 * Holder of one object of type T, the value app.di6.ProviderFactory's last binding hands out. No
 * member is read from it in this app.
 */
public final class Holder<T> {
}
