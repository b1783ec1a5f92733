/*
 * Keeps the focus requester and acts as a two-argument coroutine block. When invoke is called with
 * a CoroutineScope and a Continuation, it passes both, together with the stored requester, to the
 * top-level SearchDebounceEffect function and returns that suspend call's result.
 */
package app.customersearch;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched effect of the search field: runs SearchDebounceEffect, which requests focus after a
 * short delay.
 */
public final class SearchDebounceEffect extends Lambda implements Function2 {
    public final FocusRequester focusRequester;

    public SearchDebounceEffect(FocusRequester focusRequester, Continuation continuation) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return SearchDebounceEffectKt.SearchDebounceEffect((CoroutineScope) scope, this.focusRequester, (Continuation) continuation);
    }
}
