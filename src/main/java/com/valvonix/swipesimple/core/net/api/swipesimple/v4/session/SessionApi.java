package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session;

import ak.t_2;

import fn.c0_2;

import in.a_2;
import in.b_2;
import in.f_2;
import in.g_2;
import in.o_2;

/**
 * createSession uses the plural "sessions" path while the other calls use "session"; keep each
 * path exactly as written.
 */
public interface SessionApi {

    @o_2("sessions")
    t_2<c0_2<Session>> createSession(@a_2 SessionRequest sessionRequest);

    @f_2("session")
    t_2<c0_2<Session>> getSession();

    @b_2("session")
    t_2<c0_2<Object>> deleteSession();

    /**
     * The Void body type means only the status and headers of the reply carry information.
     */
    @g_2("session")
    t_2<c0_2<Void>> getSessionHead();
}
