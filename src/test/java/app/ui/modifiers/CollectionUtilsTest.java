package app.ui.modifiers;

import app.request.OptionalValue;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import org.junit.Test;

/**
 * CollectionUtils.toObservable passes on present values only.
 */
public class CollectionUtilsTest {

    @Test
    public void skipsEmptyOptionals() {
        BehaviorSubject<OptionalValue<String>> subject = BehaviorSubject.createDefault(new OptionalValue<>());
        TestObserver<String> observer = CollectionUtils.toObservable(subject).test();

        subject.onNext(new OptionalValue<>("a"));
        subject.onNext(new OptionalValue<>());
        subject.onNext(new OptionalValue<>("b"));

        observer.assertValues("a", "b");
    }
}
