/*
 * Kotlin zero-argument function with no side effects that returns Unit; one shared INSTANCE is
 * created when the class loads.
 */
package app.salestax.databinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyDismissAction extends Lambda implements Function0 {
    public static final EmptyDismissAction INSTANCE;

    static {
        INSTANCE = new EmptyDismissAction();
    }

    public EmptyDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
