/*
 * Handles the keyboard's search key in the discount or item search field by hiding the keyboard
 * and removing focus from the field, and leaves other editor actions alone. classId chooses which
 * fragment type the stored fragment is cast to, and a mismatch throws ClassCastException.
 */
package app.ui.newcharge;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.new_charge.discount.NewChargeDiscountFragment;
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int classId;
    public final BaseFragment fragment;
    public final EditText editText;

    /**
     * Unlike the search click listeners, this constructor takes classId last.
     */
    public SearchEditorActionListener(BaseFragment baseFragment, EditText editText, int classId) {
        this.classId = classId;
        this.fragment = baseFragment;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        switch (this.classId) {
            case 0:
                NewChargeDiscountFragment discountFragment = (NewChargeDiscountFragment) this.fragment;
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                Intrinsics.checkNotNullParameter(this.editText, "$this_apply");
                // 3 is the search IME action
                if (actionId == 3) {
                    discountFragment.hideKeyboard();
                    // Removes focus so the field no longer holds the cursor once the keyboard is
                    // gone.
                    this.editText.clearFocus();
                    return true;
                }
                // Returning false lets the system apply its default handling for any other action.
                return false;
            // Any classId other than 0 runs the same steps for the item screen.
            default:
                NewChargeItemFragment itemFragment = (NewChargeItemFragment) this.fragment;
                Intrinsics.checkNotNullParameter(itemFragment, "this$0");
                Intrinsics.checkNotNullParameter(this.editText, "$this_apply");
                if (actionId == 3) {
                    itemFragment.hideKeyboard();
                    this.editText.clearFocus();
                    return true;
                }
                return false;
        }
    }
}
