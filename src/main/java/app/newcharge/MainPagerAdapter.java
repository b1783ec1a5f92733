/*
 * Feeds a ViewPager2 one new fragment per entry of the items list, which holds NewChargeTab values
 * in page order. The page count is the list size, and createFragment turns the tab at a position
 * into its screen through the WhenMappings table, which maps each enum ordinal to a switch branch.
 */
package app.newcharge;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.discount.NewChargeDiscountFragment;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesFragment;
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemFragment;
import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemFragment;

import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Raw list, empty at construction, so the pager shows no pages until tabs are added to it;
     * createFragment casts every entry to NewChargeTab.
     */
    public final ArrayList items = new ArrayList();
    public final Fragment fragment;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Example: with items [ITEMS, CART], position 0 reads the ordinal of ITEMS, gets branch 4
        // and builds a NewChargeItemFragment. A position outside the list fails in ArrayList.get.
        switch (WhenMappings.$SwitchMap$newcharge$NewChargeTab[((NewChargeTab) this.items.get(position)).ordinal()]) {
            case 1:
                return new NewChargeCartFragment();
            case 2:
                return new NewChargeDiscountFragment();
            case 3:
                return new NewChargeFavoritesFragment();
            case 4:
                return new NewChargeItemFragment();
            case 5:
                return new NewChargeQuickItemFragment();
            default:
                // Reached by any tab whose ordinal slot was left at the array's default 0.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Tab to branch: cart 1, discounts 2, favorites 3, items 4, quick item 5. The fragment's tab
     * titles use the same numbers.
     */
    public static final class WhenMappings {
        /**
         * Indexed by ordinal and sized to the number of constants, so every NewChargeTab ordinal
         * is a valid index.
         */
        public static final int[] $SwitchMap$newcharge$NewChargeTab;

        static {
            int[] mapping = new int[NewChargeTab.values().length];
            mapping[NewChargeTab.CART.ordinal()] = 1;
            mapping[NewChargeTab.DISCOUNTS.ordinal()] = 2;
            mapping[NewChargeTab.FAVORITES.ordinal()] = 3;
            mapping[NewChargeTab.ITEMS.ordinal()] = 4;
            mapping[NewChargeTab.QUICK_ITEM.ordinal()] = 5;
            $SwitchMap$newcharge$NewChargeTab = mapping;
        }
    }

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
