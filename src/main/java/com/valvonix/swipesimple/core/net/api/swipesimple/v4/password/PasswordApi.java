package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password;

import ak.t_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import fn.c0_2;

import in.a_2;
import in.p;

/**
 * Uses the same "password" path as PasswordCFResponseApi, but returns the Session in a different
 * wrapper.
 */
public interface PasswordApi {
    @p("password")
    t_2<c0_2<Session>> updateUserPassword(@a_2 PasswordUpdate passwordUpdate);
}
