/*
 * Top-bar composable for the text-blob scaffold. It draws a titled bar whose navigation action is
 * NavigateBackAction, so tapping it removes the fragment like Back does. It skips redrawing when
 * Compose reports no change and skipping is allowed.
 */
package xc;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import app.ui2.TopBarScaffoldKt;

public final class TopBarContent extends Lambda implements Function2 {
    public final String title;
    public final int changed;
    public final TextBlobFragment fragment;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new NavigateBackAction is created on each draw, and part of the parent's change
            // flags is forwarded to the top bar.
            TopBarScaffoldKt.topBarScaffold(title, new NavigateBackAction(fragment), null, null, null, composer, changed & 0xe, 28);
        }
        return Unit.INSTANCE;
    }

    public TopBarContent(String str, int i, TextBlobFragment textBlobFragment) {
        super(2);
        title = str;
        changed = i;
        fragment = textBlobFragment;
    }
}
