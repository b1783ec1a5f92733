/*
 * Used by SessionRepository.observeCurrentSession to turn the mapped session list into a Maybe.
 * The result is a MaybeJust holding the first session, or MaybeEmpty when the list is empty or its
 * first element is null. MaybeFlatten then subscribes to this result, so an empty cache completes
 * without a value.
 */
package session;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the session returned by CollectionsKt.firstOrNull in Some when it is non-null and returns None otherwise.
 */
public final class FirstSessionMapper extends Lambda implements Function1 {
    /**
     * One shared instance; the function holds no state.
     */
    public static final FirstSessionMapper INSTANCE = new FirstSessionMapper();

    public FirstSessionMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "sessions");
        Session session = (Session) CollectionsKt.firstOrNull(list);
        if (session != null) {
            return new MaybeJust<>(session);
        }
        return MaybeEmpty.INSTANCE;
    }
}
