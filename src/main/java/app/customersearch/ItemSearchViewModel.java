/*
 * View model behind the item search screen. It owns a snapshot list of results that composables
 * read, and an auth-header map in snapshot state. On construction it subscribes to the current
 * session, subscribed on the IO scheduler and observed on the main thread, and each Session sets
 * authHeaders to a single X-Authentication-Token entry. onCleared disposes that subscription, and
 * clearResults empties the list.
 */
package app.customersearch;

import androidx.lifecycle.ViewModel;

import app.item.db.ItemEntity;
import app.item.db.ItemModifierStore;

import app.merchant.account.FunctionAdapter;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import java.util.Map;

import androidx.compose.runtime.MutableState;

import session.SessionRepository;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Holds the search results and the auth headers for item requests. The headers start from MapsKt.emptyMap
 * and then follow the session stream.
 */
public final class ItemSearchViewModel extends ViewModel {
    /**
     * The observer doubles as the Disposable for the session subscription.
     */
    public final MaybeCallbackObserver sessionSubscription;
    public final MutableState authHeaders;
    /**
     * mutableResults and results are the same list instance; the typed name is used for writes.
     */
    public final SnapshotStateList<ItemEntity> mutableResults;
    public final SnapshotStateList results;
    public final ItemModifierStore repository;
    public final CoroutineDispatcher dispatcher;

    public ItemSearchViewModel(ItemModifierStore itemRepository, SessionRepository sessionService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.repository = itemRepository;
        this.dispatcher = dispatcher;
        this.mutableResults = new SnapshotStateList<>();
        this.results = this.mutableResults;
        // With structural equality, setting a map equal to the current one does not notify
        // readers, so a repeated token causes no recomposition.
        this.authHeaders = SnapshotStateKt.mutableStateOf(MapsKt.emptyMap(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        MaybeFlatten sessions = sessionService.observeCurrentSession();
        Scheduler scheduler = Schedulers.io();
        // A null scheduler fails fast with a message before any subscription is built.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        MaybeSubscribeOn subscribedSessions = new MaybeSubscribeOn<>(sessions, scheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        // Sessions are subscribed on one scheduler and observed on the one from AndroidSchedulers.mainThread(), where
        // the headers are updated.
        Maybe observedSessions = new MaybeObserveOn<>(subscribedSessions, observeScheduler);

        // Keeps the auth header for item requests in step with the current session.
        final class SessionHeadersUpdater extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String authToken = ((Session) o).getAuthToken();
                Map map = MapsKt.mapOf(new Pair<>("X-Authentication-Token", authToken));
                ItemSearchViewModel viewModel = ItemSearchViewModel.this;
                viewModel.getClass();
                viewModel.authHeaders.setValue(map);
                return Unit.INSTANCE;
            }

            public SessionHeadersUpdater() {
                super(1);
            }
        }

        SessionHeadersUpdater onSession = new SessionHeadersUpdater();
        FunctionAdapter consumer = new FunctionAdapter(21, onSession);
        // ON_ERROR_MISSING sends a session error to RxJava's global error handler, and completion
        // does nothing. Because the source is a Maybe, the headers are set at most once per
        // subscription.
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        observedSessions.subscribe(observer);
        // Kept so onCleared() can dispose of the session subscription.
        this.sessionSubscription = observer;
    }

    @Override
    public final void onCleared() {
        MaybeCallbackObserver subscription = this.sessionSubscription;
        if (subscription != null) {
            // Disposing stops the subscription, so no header update reaches a cleared view model.
            DisposableHelper.dispose(subscription);
        }
    }

    /**
     * The UI reads this same list, so clearing it empties the visible results at once.
     */
    public final void clearResults() {
        this.mutableResults.clear();
    }
}
