/*
 * Wraps the caller's modifier, through c2_2.a with c2_2$a.b, around an inner chain that starts
 * from Modifier.Companion and not from the caller's modifier. That chain is a clickable node
 * followed by a semantics block built from the local StateSemantics lambda, which captures
 * enabled.
 */
package app.ui.compose;

import kotlin.Unit;

import app.compose.ClickableModifiers;
import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.c2_2$a;

import e2.i_2;
import e2.t_2;
import e2.w_2;
import e2.z_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import v.p0_2;

import y.l_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsModifierKt;

public final class ModifierFactory {
    /**
     * checked, shape and onClick go to ClickableModifiers.clickable. enabled goes only into the semantics lambda.
     */
    public static Modifier createToggleable(final Modifier modifier, final boolean enabled, final l_2 interactionSource, final p0_2 indication, final boolean checked, final i_2 shape, final Function0<Unit> onClick) {
        // writes the state flag into the semantics of the clickable node
        final class StateSemantics extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object receiver) {
                KProperty<Object>[] delegatedProperties = w_2.a;
                KProperty<Object> property = w_2.a[17];
                ((z_2) receiver).a(t_2.B, enabled);
                return Unit.INSTANCE;
            }

            public StateSemantics() {
                super(1);
            }
        }

        // false is the mergeDescendants flag of semantics, so child semantics are not merged into
        // this node; the 8 is passed to clickable unchanged.
        return c2_2.a(modifier, c2_2$a.b, SemanticsModifierKt.semantics(ClickableModifiers.clickable(Modifier.Companion, interactionSource, indication, checked, shape, onClick, 8), false, new StateSemantics()));
    }
}
