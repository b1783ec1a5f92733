/*
 * Closes an open search bar on either the discount screen or the item screen, undoing what
 * SearchOpenClickListener does. The keyboard is hidden, the query emptied and the search layout
 * removed, and the list gradient and search button are shown again. classId picks which fragment
 * type the stored fragment is cast to, and both branches do the same steps. All five null checks
 * run before any view changes, so a null field throws with the screen untouched.
 */
package app.ui.newcharge;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.new_charge.discount.NewChargeDiscountFragment;
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    /**
     * 0 means the discount fragment; any other value means the item fragment, and the fragment
     * cast throws ClassCastException if it does not match.
     */
    public final int classId;
    public final BaseFragment fragment;
    public final EditText searchEditText;
    public final ConstraintLayout searchLayout;
    public final View listTopGradient;
    public final FloatingActionButton searchFloatingActionButton;

    /**
     * Same parameter order as SearchOpenClickListener, so the same arguments build both listeners;
     * the first View is the list gradient.
     */
    public SearchClearClickListener(int classId, View view, EditText editText, ConstraintLayout constraintLayout, BaseFragment baseFragment, FloatingActionButton floatingActionButton) {
        this.classId = classId;
        this.fragment = baseFragment;
        this.searchEditText = editText;
        this.searchLayout = constraintLayout;
        this.listTopGradient = view;
        this.searchFloatingActionButton = floatingActionButton;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                NewChargeDiscountFragment discountFragment = (NewChargeDiscountFragment) this.fragment;
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                Intrinsics.checkNotNullParameter(this.searchEditText, "$discountSearchEditText");
                Intrinsics.checkNotNullParameter(this.searchLayout, "$discountSearchLayout");
                Intrinsics.checkNotNullParameter(this.listTopGradient, "$discountListTopGradient");
                Intrinsics.checkNotNullParameter(this.searchFloatingActionButton, "$discountSearchFloatingActionButton");
                discountFragment.hideKeyboard();
                // Empties the query so a reopened search starts blank.
                this.searchEditText.setText("");
                this.searchLayout.setVisibility(View.GONE);
                this.listTopGradient.setVisibility(View.VISIBLE);
                this.searchFloatingActionButton.setVisibility(View.VISIBLE);
                return;
            // Mirrors case 0 for the item screen.
            default:
                NewChargeItemFragment itemFragment = (NewChargeItemFragment) this.fragment;
                Intrinsics.checkNotNullParameter(itemFragment, "this$0");
                Intrinsics.checkNotNullParameter(this.searchEditText, "$itemSearchEditText");
                Intrinsics.checkNotNullParameter(this.searchLayout, "$itemSearchLayout");
                Intrinsics.checkNotNullParameter(this.listTopGradient, "$itemListTopGradient");
                Intrinsics.checkNotNullParameter(this.searchFloatingActionButton, "$itemSearchFloatingActionButton");
                itemFragment.hideKeyboard();
                this.searchEditText.setText("");
                this.searchLayout.setVisibility(View.GONE);
                this.listTopGradient.setVisibility(View.VISIBLE);
                this.searchFloatingActionButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
