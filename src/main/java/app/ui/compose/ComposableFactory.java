/*
 * Builds a toggleable Modifier during composition. invoke remembers one m_2 interaction source in
 * a nested group and reads the p0_2 indication from the composition local r0_2.a_5. It passes
 * both, with the stored enabled, checked, shape and onClick, to ModifierFactory.createToggleable.
 * The incoming modifier and change flags are cast but never used, so the result is built from
 * Modifier.Companion.
 */
package app.ui.compose;

import kotlin.Unit;

import e2.i_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import v.p0_2;
import v.r0_2;

import y.l_2;
import y.m_2;
import kotlin.jvm.functions.Function0;

public final class ComposableFactory extends Lambda implements Function3 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final i_2 shape;

    public ComposableFactory(boolean enabled, boolean checked, final i_2 shape, final Function0<Unit> onClick) {
        super(3);
        this.enabled = enabled;
        this.checked = checked;
        this.shape = shape;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object __modifier, Object __composer, Object __changed) {
        Modifier __modifier2 = (Modifier) __modifier;
        Composer __composer2 = (Composer) __composer;
        ((Number) __changed).intValue();
        __composer2.startReplaceableGroup(-2124609672);
        // remembers one interaction source across recompositions
        __composer2.startReplaceableGroup(-492369756);
        Object __remembered = __composer2.rememberedValue();
        // A fresh m_2 is created and stored only while the slot still holds the androidx.compose.runtime.Composer.Companion.getEmpty() marker.
        if (__remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            m_2 __source = new m_2();
            __composer2.updateRememberedValue(__source);
            __remembered = __source;
        }
        // The inner group must end before the outer one ends below, because start and end calls
        // have to nest in reverse order.
        __composer2.endReplaceableGroup();

        // The same remembered source goes in on every recomposition, so the interaction state
        // carries over.
        Modifier modifier = ModifierFactory.createToggleable(Modifier.Companion, this.enabled, (l_2) __remembered, (p0_2) __composer2.consume(r0_2.a_5), this.checked, this.shape, this.onClick);
        __composer2.endReplaceableGroup();
        return modifier;
    }
}
