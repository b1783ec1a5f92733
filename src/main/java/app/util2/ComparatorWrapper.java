package app.util2;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Orders values by the key selector picks, compared with comparator (Kotlin's
 * compareBy(comparator, selector)).
 */
public final class ComparatorWrapper<T, K> implements Comparator<T> {
    public final Comparator<K> comparator;
    public final Function1<T, K> selector;

    public ComparatorWrapper(Comparator comparator, Function1 selector) {
        this.comparator = comparator;
        this.selector = selector;
    }

    @Override
    public final int compare(T a, T b) {
        return this.comparator.compare(this.selector.invoke(a), this.selector.invoke(b));
    }
}
