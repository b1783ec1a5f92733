/*
 * Applies a Linkify mask to a text view whenever a mask is emitted, so email addresses or phone
 * numbers in the view's current text become links; text set later is not marked up by this call.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import android.text.util.Linkify;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkifyBinder extends Lambda implements Function1 {
    public final TextView textView;

    public LinkifyBinder(final TextView textView) {
        super(1);
        this.textView = textView;
    }

    @Override
    public final Object invoke(final Object o) {
        final int linkMask = (Integer) o;
        Linkify.addLinks(textView, linkMask);
        return Unit.INSTANCE;
    }
}
