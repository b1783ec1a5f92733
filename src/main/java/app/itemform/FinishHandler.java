/*
 * Closes the item form screen when invoked; the argument is ignored, so any completion event can
 * drive it.
 */
package app.itemform;

import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishHandler extends Lambda implements Function1 {
    public final ItemFormActivity activity;

    @Override
    public final Object invoke(Object o) {
        activity.finish();
        return Unit.INSTANCE;
    }

    public FinishHandler(ItemFormActivity activity) {
        super(1);
        this.activity = activity;
    }

}
