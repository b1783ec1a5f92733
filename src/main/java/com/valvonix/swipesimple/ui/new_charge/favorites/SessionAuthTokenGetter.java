/*
 * Stateless mapper from a Session to its auth token, shared through the single INSTANCE. A null
 * session fails the Kotlin parameter check before getAuthToken is called.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionAuthTokenGetter extends Lambda implements Function1 {
    public static final SessionAuthTokenGetter INSTANCE = new SessionAuthTokenGetter();

    public SessionAuthTokenGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Session session = (Session) o;
        Intrinsics.checkNotNullParameter(session, "session");
        return session.getAuthToken();
    }
}
