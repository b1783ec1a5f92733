/*
 * Writes a pair of strings into two text views, the first component into the title and the second
 * into the subtitle, then returns Unit. The pair itself must be non-null. Both components are cast
 * to String, so a non-string value throws ClassCastException.
 */
package app.ui.modifiers;

import android.widget.TextView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairTextBinder extends Lambda implements Function1 {
    public final TextView titleView;
    public final TextView subtitleView;

    public PairTextBinder(TextView textView, TextView textView2) {
        super(1);
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        String component1 = (String) pair.component1();
        String component2 = (String) pair.component2();
        this.titleView.setText(component1);
        this.subtitleView.setText(component2);
        return Unit.INSTANCE;
    }
}
