package com.valvonix.sdk.clientstorage.session;

import fn.b_2;

import im.e0_2;
import im.h0_2;

import in.a_2;
import in.i_2;
import in.k_2;
import in.o_2;
import in.p;
import in.s_2;

public interface SessionApi {
    @o_2("sessions")
    b_2<SessionResponse> openSession(@a_2 SessionData data);

    @in.b_2("sessions/{sessionId}")
    b_2<h0_2> closeSession(@s_2("sessionId") String sessionId);

    /**
     * The content type and file name travel as headers because the body is the raw content itself.
     */
    @p("sessions/{sessionId}")
    b_2<h0_2> addContentToSession(@s_2("sessionId") String sessionId, @i_2("Content-Type") String contentType,
            @i_2("x-filename") String filename, @a_2 e0_2 contentBody);

    /**
     * The body here is the session JSON, so the data's type and file name move into x-data-*
     * headers. x-close-now is always sent.
     */
    @k_2("x-close-now: true")
    @o_2("sessions")
    b_2<SessionResponse> createSinglePostSession(@i_2("x-data-content-type") String dataContentType,
            @i_2("x-data-filename") String dataFilename, @a_2 SinglePostBody body);
}
