/*
 * Restart lambda registered by showTextBlobs. When Compose invalidates that scope, it calls
 * showTextBlobs again with the fragment, title, blobs and margin captured on the first call.
 * Before reuse, the stored change flags are adjusted through updateChangedFlags.
 */
package xc;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextBlobsRecompose extends Lambda implements Function2 {
    public final TextBlobFragment fragment;
    public final String title;
    public final String[] textBlobs;
    public final int margin;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        TextBlobFragment.showTextBlobs(fragment, title, textBlobs, margin, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public TextBlobsRecompose(TextBlobFragment textBlobFragment, String titleText, String[] strings, int marginValue, int changedFlags) {
        super(2);
        fragment = textBlobFragment;
        title = titleText;
        textBlobs = strings;
        margin = marginValue;
        changed = changedFlags;
    }
}
