/*
 * LazyColumn content block that declares one row per text blob. It passes TextBlobContentType as
 * the content-type function, no keys, and TextBlobItem wrapped as a composable lambda for each
 * row. An empty array yields an empty list.
 */
package xc;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function4;

public final class TextBlobListContent extends Lambda implements Function1 {
    public final String[] textBlobs;

    @Override
    public final Object invoke(Object o) {
        LazyListScope listScope = (LazyListScope) o;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        String[] textBlobs = this.textBlobs;
        int length = textBlobs.length;
        TextBlobContentType contentType = new TextBlobContentType(textBlobs);
        TextBlobItem itemContent = new TextBlobItem(textBlobs);
        // With null keys, rows are identified by their index in the array.
        listScope.items(length, null, contentType, (Function4) new ComposableLambdaImpl(-1043393750, true, itemContent));
        return Unit.INSTANCE;
    }

    public TextBlobListContent(String[] strings) {
        super(1);
        textBlobs = strings;
    }
}
