/*
 * Signs users in against the session API and reads back the cached session. logIn returns a Single
 * that validates the response with ResponseValidator and then runs SaveSessionAction, which writes
 * the token preference and the DAO. Nothing happens until the caller subscribes.
 * observeCurrentSession reads the DAO's flow once and maps the rows through EntitiesToSessions. It
 * then yields the first session, or completes empty, via FirstSessionMapper.
 */
package session;

import app.di4.AppComponentHolder;
import app.di4.DispatchLambda;
import app.injection.PreferencesHolder;
import app.merchant.account.FunctionAdapter;
import app.model.UserRole;
import app.model2.Session2;
import app.session.SessionDao;
import app.viewmodel.FavoritesPageLoadStep;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionRequest;

import io.reactivex.internal.operators.flowable.FlowableMap;

import io.reactivex.internal.operators.maybe.MaybeFlatten;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.rx2.RxConvertKt;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe;
import kotlin.collections.CollectionsKt;

/**
 * Logs in and observes the cached session. The static role checks read
 * AppComponentHolder.component, not the cache.
 */
public final class SessionRepository {
    public final PreferencesHolder preferences;
    public final SessionApi sessionApi;
    public final SessionDao sessionCache;

    public SessionRepository(PreferencesHolder preferencesHolder, SessionApi sessionApi, SessionDao sessionDao) {
        this.preferences = preferencesHolder;
        this.sessionApi = sessionApi;
        this.sessionCache = sessionDao;
    }

    /**
     * Each static helper reads AppComponentHolder.component. When that is null, this one returns
     * null and the role checks return false, so none of them throws.
     */
    public static String currentSessionIdentifier() {
        Session2 session = AppComponentHolder.component;
        return session != null ? session.getEmail() : null;
    }

    /**
     * The enum comparison uses ==, so a null role matches no constant and an absent session is
     * never treated as admin.
     */
    public static boolean isAdmin() {
        Session2 session = AppComponentHolder.component;
        return (session != null ? session.getRole() : null) == UserRole.ADMIN;
    }

    public static boolean isChargeOnly() {
        Session2 session = AppComponentHolder.component;
        return (session != null ? session.getRole() : null) == UserRole.CHARGE_ONLY;
    }

    public static boolean isTerminalTest() {
        Session2 session = AppComponentHolder.component;
        return (session != null ? session.getRole() : null) == UserRole.TERMINAL_TEST;
    }

    public final SingleDoOnSuccess logIn(String emailAddress, String password, boolean rememberSession) {
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(password, "password");
        // Every login request sends the same four-role list alongside the credentials.
        SessionRequest sessionRequest = new SessionRequest(new SessionRequest.User(emailAddress, password, CollectionsKt.listOf(new UserRole[]{UserRole.ADMIN, UserRole.CHARGE_ONLY, UserRole.TERMINAL_TEST, UserRole.USER})));
        // doOnSuccess wraps the validated result, so SaveSessionAction runs before the subscriber
        // receives the session. A failed validation errors out before saving. No scheduler is set
        // here, so the caller chooses the thread.
        return new SingleDoOnSuccess<>(new SingleFlatMap<>(this.sessionApi.createSession(sessionRequest), new FavoritesPageLoadStep(28, ResponseValidator.INSTANCE)), new FunctionAdapter(3, new SaveSessionAction(this, rememberSession)));
    }

    public final MaybeFlatten observeCurrentSession() {
        // elementAt(0) on the converted flow makes this a one-shot read: only the first emitted
        // list is used and the upstream is then cancelled.
        return new MaybeFlatten<>(new FlowableElementAtMaybe<>(new FlowableMap<>(RxConvertKt.asFlowable(this.sessionCache.observeAll(), EmptyCoroutineContext.INSTANCE), new FunctionAdapter(2, new EntitiesToSessions(this))), 0L), new DispatchLambda(29, FirstSessionMapper.INSTANCE));
    }
}
