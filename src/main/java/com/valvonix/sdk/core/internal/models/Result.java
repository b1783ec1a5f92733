package com.valvonix.sdk.core.internal.models;

import ml.DefaultConstructorMarker;

import s6.IllegalStateExceptionFactory;

/**
 * Only Failure and Success are expected; toString prints the error or the value and throws for any
 * other subclass.
 */
public abstract class Result<T> {
    @Override
    public String toString() {
        String s;
        if (this instanceof Failure) {
            s = ((Failure) this).getError().toString();
        } else {
            if (!(this instanceof Success)) {
                throw new IllegalStateExceptionFactory();
            }
            s = String.valueOf(((Success) this).getValue());
        }
        return s;
    }

    private Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

}
