package app.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import app.widget.RowWidget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountBinder extends Lambda implements Function1 {
    public final RowWidget row;

    public CountBinder(RowWidget rowWidget) {
        super(1);
        this.row = rowWidget;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean visible = (Boolean) value;
        ConstraintLayout constraintLayout = this.row.layout;
        // GONE is used rather than INVISIBLE, so a hidden row takes no space in its parent. A null
        // argument throws on unboxing.
        constraintLayout.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
