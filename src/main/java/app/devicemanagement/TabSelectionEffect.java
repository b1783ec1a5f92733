/*
 * Animates the shared pager to a fixed page index when a tab is tapped, launching the scroll in
 * the remembered composition scope.
 */
package app.devicemanagement;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.foundation.pager.PagerState;

public final class TabSelectionEffect extends Lambda implements Function0 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;
    public final int $index;

    public TabSelectionEffect(CoroutineScope coroutineScope, PagerState pagerState, int index) {
        super(0);
        this.$scope = coroutineScope;
        this.$pagerState = pagerState;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$scope;
        // The coroutine starts at once and uses a spring with damping ratio 1 and stiffness 400,
        // so the pager settles without overshoot. Because the scope belongs to the composition,
        // leaving it cancels any unfinished scroll.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> this.$pagerState.animateScrollToPage(this.$index, 0.0f, new androidx.compose.animation.core.SpringSpec<>(1.0f, 400.0f, null), (kotlin.coroutines.Continuation) continuation));
        return Unit.INSTANCE;
    }
}
