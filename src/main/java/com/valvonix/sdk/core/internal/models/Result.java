/*
 * Holds either a Success value or a Failure error, and toString prints whichever of the two it
 * carries.
 */
package com.valvonix.sdk.core.internal.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.NoWhenBranchMatchedException;

public abstract class Result<T> {
    @Override
    public String toString() {
        String s;
        if (this instanceof Failure) {
            s = ((Failure) this).getError().toString();
        } else {
            // Any subclass other than Success or Failure makes toString throw; a Success with a
            // null value prints the text null.
            if (!(this instanceof Success)) {
                throw new NoWhenBranchMatchedException();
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
