package com.valvonix.swipesimple.ui.new_charge.favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Maps a session to its auth token. It holds no state, so the single INSTANCE can be shared.
 */
public final class SessionAuthTokenGetter extends k_2 implements l_2 {
    public static final SessionAuthTokenGetter INSTANCE = new SessionAuthTokenGetter();

    public SessionAuthTokenGetter() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        Session session = (Session) o;
        j_2.f(session, "session");
        return session.getAuthToken();
    }
}
