/*
 * Supplies K() with the node's focus options: invoke() calls J() on the captured node and stores
 * the result in the shared ObjectHolder, which K() reads after ReadObservation.observeReads has
 * run this callback.
 */
package androidx.compose.ui.focus;

import basics.UnitValue;

import focusing.FocusOptions;
import focusing.MutableFocusOptions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import runtime.ObjectHolder;

public final class FocusTargetModifierNode$a extends Lambda implements Function0 {
    public final ObjectHolder<FocusOptions> val$b;
    public final FocusTargetModifierNode val$c;

    public FocusTargetModifierNode$a(ObjectHolder<FocusOptions> holder, FocusTargetModifierNode focusTargetModifierNode) {
        super(0);
        this.val$b = holder;
        this.val$c = focusTargetModifierNode;
    }

    @Override
    public final Object invoke() {
        MutableFocusOptions focusOptions = this.val$c.J();
        this.val$b.element = focusOptions;
        return UnitValue.INSTANCE;
    }
}
