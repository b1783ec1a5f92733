/*
 * Runs a minimal BaseViewModel subclass that records its load hooks and exposes showError.
 * subscribeTo is given Completables and routes completion and failure to separate callbacks that
 * write into one shared list. onCleared disposes what was subscribed. start calls onFirstLoad only
 * on the first call and onLoad on every call. showError picks the offline text for
 * UnknownHostException, otherwise the throwable's message, otherwise the given default resource.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.valvonix.swipesimple.R;
import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * BaseViewModel, the base of the app's view models: its subscriptions, clean-up, start order and error
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseViewModelTest {

    static final class TestViewModel extends BaseViewModel {
        /**
         * Hook names are appended in call order, so the start test can compare the exact sequence.
         */
        final List<String> calls = new ArrayList<>();

        TestViewModel(Application app) {
            super(app);
        }

        @Override
        protected void onFirstLoad() {
            calls.add("first");
        }

        @Override
        protected void onLoad() {
            calls.add("load");
        }

        /**
         * Gives the tests access to the protected showError.
         */
        void error(int res, Throwable error) {
            showError(res, error);
        }
    }

    private Application app;
    private TestViewModel viewModel;
    /**
     * Shared by both callbacks of every subscription, so the list order shows which result arrived
     * first.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        viewModel = new TestViewModel(app);
    }

    private void subscribe(Completable completable) {
        viewModel.subscribeTo(completable, () -> {
            results.add("complete");
            return Unit.INSTANCE;
        }, error -> {
            results.add(error);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void subscribeToSendsCompletionAndErrorToTheirOwnCallbacks() {
        subscribe(Completable.complete());
        IllegalStateException failure = new IllegalStateException("boom");
        subscribe(Completable.error(failure));

        // Completable.complete and Completable.error signal as soon as they are subscribed, so
        // both results are present without waiting.
        assertEquals(2, results.size());
        assertEquals("complete", results.get(0));
        assertSame(failure, results.get(1));
    }

    @Test
    public void clearingTheViewModelDisposesWhatItSubscribed() {
        CompletableSubject pending = CompletableSubject.create();
        subscribe(pending);
        assertTrue(pending.hasObservers());

        // Once cleared, the subject has no observer left, so completing it afterwards reaches no
        // callback and results stays empty.
        viewModel.onCleared();

        assertFalse(pending.hasObservers());
        pending.onComplete();
        assertTrue(results.isEmpty());
    }

    @Test
    public void startRunsFirstLoadOnceAndLoadEveryTime() {
        viewModel.start();
        viewModel.start();

        // Two starts give first, load, load: onFirstLoad runs before onLoad and only once.
        assertEquals(List.of("first", "load", "load"), viewModel.calls);
    }

    @Test
    public void errorsShowTheOfflineTextTheirMessageOrTheDefault() {
        // Any string resource can serve as the default; this one is used only for its text.
        int defaultRes = R.string.lbl_close_batch_dialog_error_message;

        viewModel.error(defaultRes, new RuntimeException("server said no"));
        assertEquals("server said no", viewModel.errorMessage.getValue());

        // The offline text takes precedence over the exception's own message "api.example".
        viewModel.error(defaultRes, new UnknownHostException("api.example"));
        assertEquals(app.getString(R.string.lbl_offline_message), viewModel.errorMessage.getValue());

        // A RuntimeException with no message falls back to the default resource's text.
        viewModel.error(defaultRes, new RuntimeException());
        assertEquals(app.getString(defaultRes), viewModel.errorMessage.getValue());
    }
}
