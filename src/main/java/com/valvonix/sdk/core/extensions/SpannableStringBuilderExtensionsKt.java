/*
 * Wraps whatever text a builder lambda appends in one bullet span and returns the same builder, so
 * calls can be chained.
 */
package com.valvonix.sdk.core.extensions;

import kotlin.Unit;

import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SpannableStringBuilderExtensionsKt {
    /**
     * Gap width in pixels between the bullet and the text, passed to BulletSpan.
     */
    public static final int BULLET_SPAN_GAP_WIDTH = 10;

    public static final SpannableStringBuilder bullet(SpannableStringBuilder spannableStringBuilder, Function1<? super SpannableStringBuilder, Unit> builderAction) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "<this>");
        Intrinsics.checkNotNullParameter(builderAction, "builderAction");
        BulletSpan bulletSpan = new BulletSpan(BULLET_SPAN_GAP_WIDTH);
        // The start offset is taken before the lambda runs. For example, at length 5 a lambda that
        // appends 4 characters gives a span from 5 to 9.
        int length = spannableStringBuilder.length();
        builderAction.invoke(spannableStringBuilder);
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. If the lambda appends nothing, the span is
        // empty.
        spannableStringBuilder.setSpan(bulletSpan, length, spannableStringBuilder.length(), 17);
        return spannableStringBuilder;
    }
}
