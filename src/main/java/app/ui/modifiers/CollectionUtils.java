package app.ui.modifiers;

import app.request.OptionalValue;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * What is left of the shared helper class once its library calls went back to their libraries:
 * the stream of present optional values, and the stateless Dagger module that the component
 * takes under this type (its provide methods live in the provider factories).
 */
public final class CollectionUtils {

    /**
     * Passes on the value of every present OptionalValue and skips the empty ones.
     */
    public static final <T> Observable<T> toObservable(Observable<OptionalValue<T>> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        return observable.filter(optional -> optional.value != null).map(optional -> optional.value);
    }
}
