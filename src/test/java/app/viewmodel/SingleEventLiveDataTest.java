/*
 * Checks that SingleEventLiveData hands each value to just one of its observers, once, and does
 * not replay the latest value to an observer added after it was set. Observers are registered on
 * an owner already in the RESUMED state, so setValue delivers to them at once.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleEventLiveDataTest {

    private static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
            // The registry is built in the field initializer with this as its owner, so
            // getLifecycle returns a single registry that is already resumed.
            private final LifecycleRegistry registry = createRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    private static LifecycleRegistry createRegistry(LifecycleOwner owner) {
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        registry.setCurrentState(Lifecycle.State.RESUMED);
        return registry;
    }

    @Test
    public void eachValueReachesOneObserverOnceAndIsNotReplayedToLateObservers() {
        SingleEventLiveData<String> events = new SingleEventLiveData<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<String> late = new ArrayList<>();
        LifecycleOwner owner = resumedOwner();
        events.observe(owner, first::add);
        events.observe(owner, second::add);

        events.setValue("approved");
        // This observer joins after "approved" was set and must not receive that value.
        events.observe(owner, late::add);
        events.setValue("declined");

        List<String> all = new ArrayList<>(first);
        all.addAll(second);
        all.addAll(late);
        // Across all three lists there are two values, one of each; the test does not fix which
        // observer got which.
        assertEquals(2, all.size());
        assertEquals(1, all.stream().filter("approved"::equals).count());
        assertEquals(1, all.stream().filter("declined"::equals).count());
    }
}
