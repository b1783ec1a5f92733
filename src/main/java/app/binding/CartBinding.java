/*
 * Gives typed access to the cart screen's views: the item list, an empty-cart message, a clear
 * button, and a reference-number row with its button and text.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_new_charge_cart. Each field is the view with the matching id; the caller
 * finds the views and passes them in id order.
 */
public final class CartBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cartIsEmptyTextView;
    public final AppCompatButton clearCartButton;
    /**
     * This class stores the RecyclerView only, so any adapter or layout manager has to be set by
     * the code using the binding.
     */
    public final RecyclerView recyclerView;
    public final AppCompatButton referenceNumberButton;
    public final ConstraintLayout referenceNumberLayout;
    public final TextView referenceNumberText;

    /**
     * Each argument is kept exactly as passed; nothing is checked for null.
     */
    public CartBinding(ConstraintLayout root, TextView cartIsEmptyTextView, AppCompatButton clearCartButton, RecyclerView recyclerView, AppCompatButton referenceNumberButton, ConstraintLayout referenceNumberLayout, TextView referenceNumberText) {
        this.root = root;
        this.cartIsEmptyTextView = cartIsEmptyTextView;
        this.clearCartButton = clearCartButton;
        this.recyclerView = recyclerView;
        this.referenceNumberButton = referenceNumberButton;
        this.referenceNumberLayout = referenceNumberLayout;
        this.referenceNumberText = referenceNumberText;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // The ViewBinding root, the same object as the root field.
        return this.root;
    }
}
