package session;

import bl.s_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import java.util.List;

import ll.Function1;

import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Wraps the session returned by s_2.R0 in Some when it is non-null and returns None otherwise.
 */
public final class FirstSessionMapper extends Lambda implements Function1 {
    public static final FirstSessionMapper INSTANCE = new FirstSessionMapper();

    public FirstSessionMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.f(list, "sessions");
        Session session = (Session) s_2.R0(list);
        if (session != null) {
            return new MaybeJust<>(session);
        }
        return MaybeEmpty.INSTANCE;
    }
}
