package app.customersearch;

import androidx.lifecycle.ViewModel;

import app.item.db.ItemEntity;
import app.item.db.ItemModifierStore;

import app.merchant.account.FunctionAdapter;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import java.util.Map;

import s0.n1_2;

import session.SessionRepository;

/**
 * Holds the search results and the auth headers for item requests. The headers start from bl.v_2.a
 * and then follow the session stream.
 */
public final class ItemSearchViewModel extends ViewModel {
    public final lk.b_2 sessionSubscription;
    public final n1_2 authHeaders;
    public final d1.u_2<ItemEntity> mutableResults;
    public final d1.u_2 results;
    public final ItemModifierStore repository;
    public final xl.y_2 dispatcher;

    public ItemSearchViewModel(ItemModifierStore itemRepository, SessionRepository sessionService, xl.y_2 dispatcher) {
        ml.j_2.f(itemRepository, "itemRepository");
        ml.j_2.f(sessionService, "sessionService");
        ml.j_2.f(dispatcher, "dispatcher");
        this.repository = itemRepository;
        this.dispatcher = dispatcher;
        this.mutableResults = new d1.u_2<>();
        // results is the same list as mutableResults. The screen reads results, and changes
        // through mutableResults show up there.
        this.results = this.mutableResults;
        this.authHeaders = a0.p.N(bl.v_2.a);
        lk.g_2 sessions = sessionService.fetchSessions();
        ak.s_2 scheduler = xk.a_2.c;
        // Fails fast with this message before any subscription is made.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        lk.n_2 subscribedSessions = new lk.n_2<>(sessions, scheduler);
        bk.b_2 observeScheduler = bk.a_2.a();
        // Sessions are subscribed on one scheduler and observed on the one from bk.a_2.a(), where
        // the headers are updated.
        ak.k_2 observedSessions = new lk.l_2<>(subscribedSessions, observeScheduler);

        // Keeps the auth header for item requests in step with the current session.
        final class SessionHeadersUpdater extends ml.k_2 implements ll.l_2 {
            @Override
            public final Object i(Object o) {
                String authToken = ((Session) o).getAuthToken();
                // Each session replaces the whole map with a single X-Authentication-Token entry,
                // so no previous token remains.
                Map map = ac.d_2.S(new al.f_2<>("X-Authentication-Token", authToken));
                ItemSearchViewModel viewModel = ItemSearchViewModel.this;
                viewModel.getClass();
                viewModel.authHeaders.setValue(map);
                return al.n_2.a;
            }

            public SessionHeadersUpdater() {
                super(1);
            }
        }

        SessionHeadersUpdater onSession = new SessionHeadersUpdater();
        FunctionAdapter consumer = new FunctionAdapter(21, onSession);
        lk.b_2 observer = new lk.b_2<>(consumer, gk.a_2.e, gk.a_2.c);
        observedSessions.a(observer);
        // Kept so e() can dispose of the session subscription.
        this.sessionSubscription = observer;
    }

    @Override
    public final void onCleared() {
        lk.b_2 subscription = this.sessionSubscription;
        if (subscription != null) {
            fk.c_2.b(subscription);
        }
    }

    /**
     * Empties the shared list. results shows the change because it is the same list.
     */
    public final void clearResults() {
        this.mutableResults.clear();
    }
}
