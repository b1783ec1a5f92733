/*
 * Gives typed access to the new-charge screen: a header with the amount, its superscript and info
 * texts, and a menu button; a tab row above a ViewPager2 of pages; and the begin-checkout button
 * in its container.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for fragment_new_charge. Each field is the view with the matching id; the caller
 * finds the views and passes them in id order.
 */
public final class FragmentNewChargeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton newChargeBeginCheckoutButton;
    public final TextView newChargeHeaderAmountInfoText;
    public final AppCompatTextView newChargeHeaderAmountSuperText;
    /**
     * Both amount texts are AppCompatTextView, while the info line is a plain TextView.
     */
    public final AppCompatTextView newChargeHeaderAmountText;
    public final ImageButton newChargeHeaderHamburgerMenuButton;
    public final ConstraintLayout newChargeHeaderTotalAnimationLayout;
    /**
     * The tab row and the pager are stored as separate views; linking them, for example with
     * TabLayoutMediator, is left to the code that uses the binding.
     */
    public final TabLayout newChargePagerTabLayout;
    public final ViewPager2 newChargeViewPager;
    public final ConstraintLayout newCheckoutButtonContainer;

    /**
     * Stores the references as given, without inflating, looking up or null-checking any view.
     */
    public FragmentNewChargeBinding(ConstraintLayout root, AppCompatButton newChargeBeginCheckoutButton, TextView newChargeHeaderAmountInfoText, AppCompatTextView newChargeHeaderAmountSuperText, AppCompatTextView newChargeHeaderAmountText, ImageButton newChargeHeaderHamburgerMenuButton, ConstraintLayout newChargeHeaderTotalAnimationLayout, TabLayout newChargePagerTabLayout, ViewPager2 newChargeViewPager, ConstraintLayout newCheckoutButtonContainer) {
        this.root = root;
        this.newChargeBeginCheckoutButton = newChargeBeginCheckoutButton;
        this.newChargeHeaderAmountInfoText = newChargeHeaderAmountInfoText;
        this.newChargeHeaderAmountSuperText = newChargeHeaderAmountSuperText;
        this.newChargeHeaderAmountText = newChargeHeaderAmountText;
        this.newChargeHeaderHamburgerMenuButton = newChargeHeaderHamburgerMenuButton;
        this.newChargeHeaderTotalAnimationLayout = newChargeHeaderTotalAnimationLayout;
        this.newChargePagerTabLayout = newChargePagerTabLayout;
        this.newChargeViewPager = newChargeViewPager;
        this.newCheckoutButtonContainer = newCheckoutButtonContainer;
    }

    /**
     * Meets the ViewBinding contract by returning the top-level view, the same object as the root
     * field.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
