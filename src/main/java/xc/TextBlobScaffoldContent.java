/*
 * Body composable for the scaffold. It places a full-size LazyColumn padded by 16, uses the
 * scaffold's inner padding as content padding, spaces rows by the configured margin and fills the
 * column through TextBlobListContent.
 */
package xc;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Modifier;

public final class TextBlobScaffoldContent extends Lambda implements Function3 {
    public final int margin;
    public final String[] textBlobs;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        PaddingValues paddingValues = (PaddingValues) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When the caller has not recorded whether paddingValues changed, the composer is asked
        // and the answer merged into changed.
        if ((changed & 0xe) == 0) {
            changed |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The body is skipped when paddingValues are unchanged and the composer allows skipping.
        if ((changed & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = app.compose.PaddingModifiers.padding(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 16);
            Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // Passing paddingValues as content padding keeps list rows clear of the scaffold's
            // bars.
            app.compose.FoundationLazyColumn.LazyColumn(modifier, null, paddingValues, false, app.compose.SpacedByArrangements.spacedBy(margin), null, null, false,
                    new TextBlobListContent(textBlobs), composer, changed << 6 & 0x380 | 6, 234);
        }
        return Unit.INSTANCE;
    }

    public TextBlobScaffoldContent(String[] strings, int i) {
        super(3);
        margin = i;
        textBlobs = strings;
    }
}
