/*
 * Opens the search bar on the discount or item screen by showing the search layout, hiding the
 * list gradient and the search button, then showing the keyboard on the search field. It reverses
 * SearchClearClickListener, but it leaves the query text as it is, since only closing clears it.
 * classId picks the fragment type, and every null check comes before the first visibility change.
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

public final class SearchOpenClickListener implements View.OnClickListener {
    /**
     * 0 casts the fragment to the discount fragment; any other value casts it to the item
     * fragment, throwing ClassCastException on a mismatch.
     */
    public final int classId;
    public final ConstraintLayout searchLayout;
    public final View listTopGradient;
    public final FloatingActionButton searchFloatingActionButton;
    public final BaseFragment fragment;
    public final EditText searchEditText;

    /**
     * Parameters are in the same order as the SearchClearClickListener constructor, though the
     * fields are assigned in a different order; view is the list gradient.
     */
    public SearchOpenClickListener(int classId, View view, EditText editText, ConstraintLayout constraintLayout, BaseFragment baseFragment, FloatingActionButton floatingActionButton) {
        this.classId = classId;
        this.searchLayout = constraintLayout;
        this.listTopGradient = view;
        this.searchFloatingActionButton = floatingActionButton;
        this.fragment = baseFragment;
        this.searchEditText = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                NewChargeDiscountFragment discountFragment = (NewChargeDiscountFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this.searchLayout, "$discountSearchLayout");
                Intrinsics.checkNotNullParameter(this.listTopGradient, "$discountListTopGradient");
                Intrinsics.checkNotNullParameter(this.searchFloatingActionButton, "$discountSearchFloatingActionButton");
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                Intrinsics.checkNotNullParameter(this.searchEditText, "$discountSearchEditText");
                this.searchLayout.setVisibility(View.VISIBLE);
                this.listTopGradient.setVisibility(View.GONE);
                this.searchFloatingActionButton.setVisibility(View.GONE);
                discountFragment.showKeyboard(this.searchEditText);
                return;
            // Same steps for the item screen.
            default:
                NewChargeItemFragment itemFragment = (NewChargeItemFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this.searchLayout, "$itemSearchLayout");
                Intrinsics.checkNotNullParameter(this.listTopGradient, "$itemListTopGradient");
                Intrinsics.checkNotNullParameter(this.searchFloatingActionButton, "$itemSearchFloatingActionButton");
                Intrinsics.checkNotNullParameter(itemFragment, "this$0");
                Intrinsics.checkNotNullParameter(this.searchEditText, "$itemSearchEditText");
                this.searchLayout.setVisibility(View.VISIBLE);
                this.listTopGradient.setVisibility(View.GONE);
                this.searchFloatingActionButton.setVisibility(View.GONE);
                itemFragment.showKeyboard(this.searchEditText);
                return;
        }
    }
}
