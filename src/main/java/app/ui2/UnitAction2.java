/*
 * A shared callback that takes no arguments, does nothing and returns Unit, used through its
 * single Instance.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitAction2 extends Lambda<Unit> implements Function0<Unit> {

    public static final UnitAction2 Instance = new UnitAction2();

    public UnitAction2() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
