/*
 * Restart callback for one step section. renderStepSection stores it with its restart scope, and
 * when Compose re-runs that scope it calls renderStepSection again with the same fragment, title,
 * steps, button text and action.
 */
package veltedex;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StepSectionWrapper extends Lambda implements Function2 {
    public final String $buttonText;
    public final int $$changed;
    public final Function0<Unit> $onAction;
    public final List<String> $steps;
    public final String $title;
    public final VelteDexFragment this$0;

    public StepSectionWrapper(VelteDexFragment velteDexFragment, String title, List<String> steps, String buttonText, Function0<Unit> onAction, int changed) {
        super(2);
        this.this$0 = velteDexFragment;
        this.$title = title;
        this.$steps = steps;
        this.$buttonText = buttonText;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored. The stored flags get their lowest bit set through
        // updateChangedFlags before they are passed back.
        VelteDexFragment.renderStepSection(this.this$0, this.$title, this.$steps, this.$buttonText, this.$onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
