package com.valvonix.swipesimple.util;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

import app.model2.Session2;

/**
 * Gives Gson an empty Session2 to fill when a stored session is read back; Session2 has no no-arg
 * constructor.
 */
public final class SessionInstanceCreator implements InstanceCreator<Session2> {
    @Override
    public final Session2 createInstance(Type type) {
        return new Session2(null, null, null, null, null, null, null, null, null, null);
    }
}
