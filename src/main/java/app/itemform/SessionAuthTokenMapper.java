/*
 * Maps a Session to its auth token through one shared, stateless INSTANCE.
 */
package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionAuthTokenMapper extends Lambda<String> implements Function1<Session, String> {
    public static final SessionAuthTokenMapper INSTANCE = new SessionAuthTokenMapper();

    public SessionAuthTokenMapper() {
        super(1);
    }

    @Override
    public final String invoke(Session session) {
        Session session2 = session;
        // A null session fails here; a null token is returned as is and left to the caller.
        Intrinsics.checkNotNullParameter(session2, "session");
        return session2.getAuthToken();
    }
}
