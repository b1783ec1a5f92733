/*
 * Kotlin zero-argument function with no side effects that returns Unit; one shared INSTANCE is
 * created when the class loads.
 */
package app.salestax.databinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptySuccessAction extends Lambda implements Function0 {
    public static final EmptySuccessAction INSTANCE;

    static {
        INSTANCE = new EmptySuccessAction();
    }

    public EmptySuccessAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
