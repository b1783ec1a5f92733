package xc;

import a0.g0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the lazy list with one entry per text blob, so an empty array gives an empty list. Content
 * type and item drawing index into the same array.
 */
public final class TextBlobListContent extends Lambda implements Function1 {
    public final String[] textBlobs;

    @Override
    public final Object invoke(Object o) {
        g0_2 listScope = (g0_2) o;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        String[] textBlobs = this.textBlobs;
        int length = textBlobs.length;
        TextBlobContentType contentType = new TextBlobContentType(textBlobs);
        TextBlobItem itemContent = new TextBlobItem(textBlobs);
        listScope.c(length, null, contentType, new a1.a_2(-1043393750, itemContent, true));
        return Unit.INSTANCE;
    }

    public TextBlobListContent(String[] strings) {
        super(1);
        textBlobs = strings;
    }
}
