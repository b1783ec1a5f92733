package app.ui.compose;

import kotlin.Unit;

import e2.i_2;

import f1.h_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import s0.j_2;

import v.p0_2;
import v.r0_2;

import y.l_2;
import y.m_2;
import kotlin.jvm.functions.Function0;

/**
 * A three-argument function that builds the toggleable modifier from this instance's flags, shape
 * and onClick.
 */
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
        h_2 __modifier2 = (h_2) __modifier;
        j_2 __composer2 = (j_2) __composer;
        ((Number) __changed).intValue();
        // Each e call opens a group that a later G closes. The keys and the nesting order must
        // stay paired: this one closes at the last G.
        __composer2.e(-2124609672);
        // remembers one interaction source across recompositions
        __composer2.e(-492369756);
        Object __remembered = __composer2.f();
        // A fresh m_2 is created and stored only while the slot still holds the j_2.a_2.a marker.
        if (__remembered == j_2.a_2.a) {
            m_2 __source = new m_2();
            __composer2.C(__source);
            __remembered = __source;
        }
        __composer2.G();

        // The indication is read from the composer through r0_2.a_5.
        h_2 modifier = ModifierFactory.createToggleable(h_2.a_2.b, this.enabled, (l_2) __remembered, (p0_2) __composer2.m(r0_2.a_5), this.checked, this.shape, this.onClick);
        __composer2.G();
        return modifier;
    }
}
