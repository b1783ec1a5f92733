/*
 * Top bar slot for the scaffold. It shows the reader support title from resources and a back
 * action that runs the fragment's back callback.
 */
package veltedex;

import kotlin.Unit;

import app.ui2.TopBarScaffoldKt;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

public final class TopBarContent extends Lambda implements Function2 {
    public final VelteDexFragment this$0;

    public TopBarContent(VelteDexFragment velteDexFragment) {
        super(2);
        this.this$0 = velteDexFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped when the flags masked with 11 equal 2 and the composer allows skipping.
        // Otherwise the title is read from resources again.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(R.string.lbl_reader_support, composer, 0), new BackNavigationAction(this.this$0), null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }
}
