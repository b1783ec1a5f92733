/*
 * Opens the cart item editor for a given position by putting the numeric argument into the
 * "item.index" extra of an intent for NewChargeCartEditItemActivity. The intent is started from
 * the held cart fragment.
 */
package melsaren;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditItemLauncher extends Lambda implements Function1 {
    public final NewChargeCartFragment fragment;

    @Override
    public final Object invoke(Object p1) {
        // Any Number is accepted and narrowed with intValue(), so a Long or Double argument is
        // truncated to an int before it is sent.
        int index = ((Number) p1).intValue();
        Fragment hostFragment = fragment;
        hostFragment.getClass();
        Context context = hostFragment.getContext();
        Intent intent = new Intent(context, NewChargeCartEditItemActivity.class);
        intent.putExtra("item.index", index);
        hostFragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public EditItemLauncher(NewChargeCartFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
