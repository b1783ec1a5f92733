/*
 * Builds the new charge screen from its layout, binds it, and subscribes handler classes to the
 * view model's LiveData, each through CallbackObserver on the view lifecycle. The tab handler
 * rebuilds the pager adapter's item list and the tab views. The tab listener, active only between
 * onResume and onPause, writes the chosen tab back to the view model. Totals updates swap the
 * header between two constraint sets with an animator and an AutoTransition, guarded by
 * isTotalAnimating. Hardware keys reach the view model's manager or open the quick item screen
 * through handleKey, and onDestroyView drops the binding that the view handlers use.
 */
package com.valvonix.swipesimple.ui.new_charge;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Transformations;
import androidx.viewpager2.widget.ViewPager2;

import com.valvonix.sdk.core.internal.views.AnimationUpdateDispatcher;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.views.Badge;
import androidx.core.content.ContextCompat;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.di5.DialogClickRouter;
import app.di5.FragmentClickRouter;
import app.currency.CurrencyUtils;
import app.binding.FragmentNewChargeBinding;
import app.ui.dialog2.GreenKeyDialogListener;
import app.util2.KeyCode;
import app.util2.KeyPredicate;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import listeners.DialogClickListener;
import app.ui.modifiers.NewChargeItemModifierSelectionDialog;
import app.newcharge.DialogShowListener;
import app.newcharge.MainPagerAdapter;
import app.newcharge.NewChargeAnimatorListener;
import app.newcharge.NewChargeManager;
import app.newcharge.NewChargeTab;
import app.newcharge.NewChargeTransitionListener;
import app.ui.taxes.TaxSelectionDialogFragment;
import app.viewmodel.OwnerType;
import androidx.transition.AutoTransition;
import androidx.viewbinding.ViewBindings;

/**
 * Main new charge screen: header totals, tab pager and checkout button, all driven by view model
 * observers set up in onCreateView. It also takes hardware key input through handleKey.
 */
public final class NewChargeFragment extends BaseFragment implements KeyPredicate {

    /**
     * Set to 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_TAB_INDEX;

    /**
     * Non-null only from the end of onCreateView until onDestroyView; the handlers and listeners
     * that use it assert it with checkNotNull, so they must not run outside that window.
     */
    public FragmentNewChargeBinding binding;
    /**
     * Set when TotalsHandler starts a totals animation; while it is true, TotalsHandler only
     * refreshes the total text and starts no new animation.
     */
    public boolean isTotalAnimating;
    /**
     * Last badge label computed by CartBadgeHandler: the count itself for 1 to 9, "9+" above 9,
     * otherwise null.
     */
    public String badgeText;
    /**
     * Compared by TotalsHandler with whether the total should show; a totals animation starts only
     * when the two differ.
     */
    public boolean taxVisible;
    /**
     * Its items list gives the tab order; pager pages, tab layout positions and this list must
     * line up, because the tab listener and badge handler index one by the other.
     */
    public MainPagerAdapter pagerAdapter;
    /**
     * Constraints of the header total layout as first inflated, applied by animateTotalsLayout
     * when the total is hidden.
     */
    public ConstraintSet initialTotalConstraints;
    /**
     * Constraints read from the post quick item animation layout, applied by animateTotalsLayout
     * when the total is shown.
     */
    public ConstraintSet quickItemConstraints;
    /**
     * Fragment-scoped view model, assigned first in onCreateView; each access throws an
     * uninitialized-property exception if it is still null.
     */
    public NewChargeViewModel viewModel;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Assigned before the lifecycle observer is added, because that observer reads it as soon
        // as it receives onCreate.
        this.viewModel = super.getScopedViewModel(NewChargeViewModel.class, OwnerType.FRAGMENT);
        // The fragment is already created while onCreateView runs, so the lifecycle registry
        // brings this new observer up to that state at once and onCreated is called during
        // addObserver; the other callbacks do nothing.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(final LifecycleOwner owner) {
                final NewChargeViewModel viewModel = NewChargeFragment.this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.onCreated();
            }

            @Override
            public final void onResume(final LifecycleOwner owner) {
            }

            @Override
            public final void onPause(final LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(final LifecycleOwner owner) {
            }

            @Override
            public final void onStart(final LifecycleOwner owner) {
            }

            @Override
            public final void onStop(final LifecycleOwner owner) {
            }
        });
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        final View inflate = inflater.inflate(R.layout.fragment_new_charge, container, false);
        // Only the checked lookups below decide whether the binding is built; a missing cart
        // fragment, cart container, border or guideline does not throw here.
        final FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.fragment_new_charge_cart);
        // i holds the id of each checked view as it is looked up, so when a required view is
        // missing the code falls out of the nested checks and the exception below names that id.
        int i = R.id.new_charge_begin_checkout_button;
        final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.new_charge_begin_checkout_button);
        if (appCompatButton != null) {
            final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.new_charge_cart_container);
            ViewBindings.findChildViewById(inflate, R.id.new_charge_fragment_border);
            final Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.new_charge_fragment_guideline);
            i = R.id.new_charge_header_amount_info_text;
            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.new_charge_header_amount_super_text;
                final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatTextView != null) {
                    i = R.id.new_charge_header_amount_text;
                    final AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatTextView2 != null) {
                        i = R.id.new_charge_header_divider;
                        if (ViewBindings.findChildViewById(inflate, i) != null) {
                            i = R.id.new_charge_header_hamburger_menu_button;
                            final ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, i);
                            if (imageButton != null) {
                                i = R.id.new_charge_header_total_animation_layout;
                                final ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                if (constraintLayout3 != null) {
                                    i = R.id.new_charge_pager_tab_layout;
                                    final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (tabLayout != null) {
                                        i = R.id.new_charge_view_pager;
                                        final ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, i);
                                        if (viewPager2 != null) {
                                            i = R.id.new_checkout_button_container;
                                            final ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (constraintLayout4 != null) {
                                                // Built before any listener or observer below is set
                                                // up, since they all read the views through this
                                                // field.
                                                this.binding = new FragmentNewChargeBinding((ConstraintLayout) inflate, appCompatButton, textView, appCompatTextView, appCompatTextView2, imageButton, constraintLayout3, tabLayout, viewPager2, constraintLayout4);
                                                // Created with this fragment, whose context and
                                                // strings TabsUpdateHandler later reaches through
                                                // tabAdapter.fragment to inflate tab views and set
                                                // titles.
                                                this.pagerAdapter = new MainPagerAdapter(this);
                                                final FragmentNewChargeBinding binding = this.binding;
                                                Intrinsics.checkNotNull(binding);
                                                binding.newChargeHeaderHamburgerMenuButton.setOnClickListener(new FragmentClickRouter(1, this));
                                                final FragmentNewChargeBinding binding2 = this.binding;
                                                Intrinsics.checkNotNull(binding2);
                                                binding2.newChargeBeginCheckoutButton.setOnClickListener(new DialogClickRouter(4, this));
                                                Intrinsics.checkNotNull(this.binding);
                                                // Cloned before any totals animation touches the
                                                // header, so it captures the starting layout that
                                                // animateTotalsLayout restores when the total is
                                                // hidden.
                                                final ConstraintSet initialTotalConstraints = new ConstraintSet();
                                                final FragmentNewChargeBinding binding3 = this.binding;
                                                Intrinsics.checkNotNull(binding3);
                                                initialTotalConstraints.clone(binding3.newChargeHeaderTotalAnimationLayout);
                                                this.initialTotalConstraints = initialTotalConstraints;
                                                final NewChargeViewModel viewModel = this.viewModel;
                                                if (viewModel == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                // Observers are tied to the view lifecycle, so
                                                // LiveData stops calling them once the view is
                                                // destroyed, which happens before onDestroyView
                                                // clears binding.
                                                viewModel.isCheckoutAllowed.observe(this.getViewLifecycleOwner(), new CallbackObserver(new CheckoutEnabledHandler()));
                                                final NewChargeViewModel viewModel2 = this.viewModel;
                                                if (viewModel2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                // Opens the quick item screen each time this event
                                                // fires; handleKey sets quickItemDigits just before
                                                // firing it.
                                                viewModel2.openQuickItem.observe(this.getViewLifecycleOwner(), new CallbackObserver(new OpenQuickItemHandler()));
                                                final FragmentNewChargeBinding binding4 = this.binding;
                                                Intrinsics.checkNotNull(binding4);
                                                final MainPagerAdapter pagerAdapter = this.pagerAdapter;
                                                if (pagerAdapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                                    throw null;
                                                }
                                                final ViewPager2 pager = binding4.newChargeViewPager;
                                                // Setting the adapter here, before the mediator
                                                // attaches, is what lets attach() succeed; the
                                                // attached mediator then rebuilds the tabs whenever
                                                // the adapter reports a data change.
                                                pager.setAdapter(pagerAdapter);
                                                final FragmentNewChargeBinding binding5 = this.binding;
                                                Intrinsics.checkNotNull(binding5);
                                                // Tab views are set up by TabsUpdateHandler, so the mediator leaves each tab as it is.
                                                final TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> {
                                                };
                                                final TabLayout tabs = binding5.newChargePagerTabLayout;
                                                // Attaches the tab layout to the pager.
                                                final TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager, strategy);
                                                // attach() throws when the pager has no adapter yet
                                                // or when this mediator was attached before.
                                                mediator.attach();
                                                final NewChargeViewModel viewModel3 = this.viewModel;
                                                if (viewModel3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                final boolean isTablet = this.getResources().getBoolean(R.bool.is_tablet);
                                                boolean isPortrait = false;
                                                // Orientation value 1 is
                                                // Configuration.ORIENTATION_PORTRAIT. Both flags are
                                                // read once here and passed to TabListBuilder, so
                                                // they reflect the configuration at view creation.
                                                if (this.getResources().getConfiguration().orientation == 1) {
                                                    isPortrait = true;
                                                }
                                                // tabState is mapped through TabListBuilder into the
                                                // tab list, and distinctUntilChanged lets
                                                // TabsUpdateHandler run only when that list differs
                                                // from the previous one, so an equal list does not
                                                // rebuild the tab views.
                                                Transformations.distinctUntilChanged(Transformations.map(viewModel3.tabState, new TabListBuilder(isTablet, isPortrait, viewModel3))).observe(this.getViewLifecycleOwner(), new CallbackObserver(new TabsUpdateHandler()));
                                                final NewChargeViewModel viewModel4 = this.viewModel;
                                                if (viewModel4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                viewModel4.isCheckoutButtonContainerVisible.observe(this.getViewLifecycleOwner(), new CallbackObserver(new CheckoutVisibilityHandler()));
                                                final NewChargeViewModel viewModel5 = this.viewModel;
                                                if (viewModel5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                // The cart count feeds the badge on the CART tab;
                                                // CartBadgeHandler finds that tab by its index in
                                                // the adapter items.
                                                viewModel5.cartItemCount.observe(this.getViewLifecycleOwner(), new CallbackObserver(new CartBadgeHandler()));
                                                final NewChargeViewModel viewModel6 = this.viewModel;
                                                if (viewModel6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                // Each price summary updates the header amount and
                                                // may start the totals animation.
                                                viewModel6.priceSummary.observe(this.getViewLifecycleOwner(), new CallbackObserver(new TotalsHandler()));
                                                final NewChargeViewModel viewModel7 = this.viewModel;
                                                if (viewModel7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                viewModel7.openTransaction.observe(this.getViewLifecycleOwner(), new CallbackObserver(new OpenTransactionHandler()));
                                                final NewChargeViewModel viewModel8 = this.viewModel;
                                                if (viewModel8 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                // Asks for confirmation first; the clearing itself
                                                // is left to the dialog's positive button listener.
                                                viewModel8.confirmClearCart.observe(this.getViewLifecycleOwner(), new CallbackObserver(new ClearCartDialogHandler()));
                                                final NewChargeViewModel viewModel9 = this.viewModel;
                                                if (viewModel9 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                viewModel9.warningMessage.observe(this.getViewLifecycleOwner(), new CallbackObserver(new WarningDialogHandler()));
                                                final NewChargeViewModel viewModel10 = this.viewModel;
                                                if (viewModel10 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                // Each event shows a new modifier selection dialog,
                                                // and the tax selection event below does the same
                                                // with a new tax dialog.
                                                viewModel10.showItemModifierSelection.observe(this.getViewLifecycleOwner(), new CallbackObserver(new ShowDiscountSheetHandler()));
                                                final NewChargeViewModel viewModel11 = this.viewModel;
                                                if (viewModel11 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                viewModel11.showTaxSelection.observe(this.getViewLifecycleOwner(), new CallbackObserver(new ShowFeesSheetHandler()));
                                                this.quickItemConstraints = new ConstraintSet();
                                                // Inflated with no parent only so its constraints
                                                // can be read; the inflated views are not attached
                                                // anywhere.
                                                this.quickItemConstraints.clone((ConstraintLayout) LayoutInflater.from(this.requireContext()).inflate(R.layout.fragment_new_charge_post_quick_item_animation, null));
                                                final FragmentNewChargeBinding binding6 = this.binding;
                                                Intrinsics.checkNotNull(binding6);
                                                final ConstraintLayout root = binding6.root;
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; i names the id of the first one not found.
        final String resourceName = inflate.getResources().getResourceName(i);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no hold on the destroyed view; code that asserts binding
        // non-null must not run after this.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        final FragmentNewChargeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The tab listener is removed on pause and added again on resume, so tab taps update the
        // view model only while the fragment is resumed, and repeated resumes never stack a second
        // copy.
        binding.newChargePagerTabLayout.removeOnTabSelectedListener(this.tabListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final FragmentNewChargeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The same tabListener instance is added here and removed in onPause, so the removal finds
        // it.
        binding.newChargePagerTabLayout.addOnTabSelectedListener(this.tabListener);
    }

    /**
     * Returns true when the key is consumed: the fragment is at least CREATED and the view model
     * accepts key input. In that case every key is consumed, even one that triggers nothing;
     * otherwise it returns false.
     */
    @Override
    public final boolean handleKey(final KeyCode keyCode) {
        // compareTo on Lifecycle.State orders by stage, so this passes for CREATED, STARTED and
        // RESUMED.
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
            final NewChargeViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (viewModel.acceptsKeyInput.get()) {
                final NewChargeViewModel viewModel2 = this.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Keys are mapped to case numbers through the view model's when-mapping table,
                // indexed by enum ordinal; an entry of 0 or any number outside 1 to 13 falls to
                // the default branch, yields no digit and is still consumed.
                final int[] mapping = NewChargeViewModel.WhenMappings.$SwitchMap$keys$KeyCode;
                final NewChargeManager manager = viewModel2.newChargeManager;
                switch (mapping[keyCode.ordinal()]) {
                    case 11: {
                        // Pushes Unit onto the manager's action signal; what it triggers is up to
                        // that signal's subscribers.
                        manager.actionSignal.onNext(Unit.INSTANCE);
                        break;
                    }
                    case 12: {
                        // Consumed without any action.
                        break;
                    }
                    case 13: {
                        // Acts only when the selected tab is CART; on other tabs the key is
                        // consumed and ignored.
                        if ((NewChargeTab) viewModel2.selectedTab.getValue() == NewChargeTab.CART) {
                            manager.cartActionSignal.onNext(Unit.INSTANCE);
                        }
                        break;
                    }
                    default: {
                        // Digit keys map to the digits 0 to 9.
                        Integer n;
                        // The case number is one more than the digit, for example case 1 gives 0
                        // and case 10 gives 9.
                        switch (mapping[keyCode.ordinal()]) {
                            case 1: {
                                n = 0;
                                break;
                            }
                            case 2: {
                                n = 1;
                                break;
                            }
                            case 3: {
                                n = 2;
                                break;
                            }
                            case 4: {
                                n = 3;
                                break;
                            }
                            case 5: {
                                n = 4;
                                break;
                            }
                            case 6: {
                                n = 5;
                                break;
                            }
                            case 7: {
                                n = 6;
                                break;
                            }
                            case 8: {
                                n = 7;
                                break;
                            }
                            case 9: {
                                n = 8;
                                break;
                            }
                            case 10: {
                                n = 9;
                                break;
                            }
                            default: {
                                n = null;
                                break;
                            }
                        }
                        if (n != null) {
                            // quickItemDigits must be set before openQuickItem fires: setValue on
                            // the main thread delivers to active observers at once, and
                            // OpenQuickItemHandler reads quickItemDigits to build its intent.
                            viewModel2.quickItemDigits.setValue(n);
                            viewModel2.openQuickItem.setValue(Unit.INSTANCE);
                        }
                        break;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the view model's selected tab and the pager page in step with the tab layout, and
     * colors the selected tab title with valvonix_blue and unselected titles with
     * black_70_opacity.
     */
    public final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public final void onTabReselected(final TabLayout.Tab tab) {
        }

        @Override
        public final void onTabSelected(final TabLayout.Tab tab) {
            final NewChargeFragment fragment = NewChargeFragment.this;
            // Hides the keyboard on every selection, even when tab is null.
            fragment.hideKeyboard();
            if (tab != null) {
                final int position = tab.getPosition();
                final NewChargeViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final MainPagerAdapter adapter = fragment.pagerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                // The tab position indexes the adapter's items list, which must match the tab
                // order the mediator built from the same adapter.
                final NewChargeTab newChargeTab = (NewChargeTab) adapter.items.get(position);
                viewModel.selectedTab.setValue(newChargeTab);
                final FragmentNewChargeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // false jumps straight to the page with no smooth scroll.
                binding.newChargeViewPager.setCurrentItem(position, false);
            }
            if (tab != null) {
                final View customView = tab.getCustomView();
                if (customView != null) {
                    final TextView textView = (TextView) customView.findViewById(R.id.cell_tab_new_charge_tab_layout_title);
                    if (textView != null) {
                        // Title color is set only on tabs that have a custom view, which
                        // TabsUpdateHandler supplies.
                        textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.valvonix_blue));
                    }
                }
            }
        }

        @Override
        public final void onTabUnselected(final TabLayout.Tab tab) {
            final View customView = tab.getCustomView();
            if (customView != null) {
                final TextView textView = (TextView) customView.findViewById(R.id.cell_tab_new_charge_tab_layout_title);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(NewChargeFragment.this.requireContext(), R.color.black_70_opacity));
                }
            }
        }
    };

    /**
     * beginDelayedTransition must come before applyTo so the transition records the old bounds and
     * animates to the new ones. taxVisible true applies quickItemConstraints and false applies
     * initialTotalConstraints; if the chosen set is null, the method throws an
     * uninitialized-property exception without applying anything.
     */
    public final void animateTotalsLayout(final boolean taxVisible, final AutoTransition transition) {
        final FragmentNewChargeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TransitionManager.beginDelayedTransition(binding.newChargeHeaderTotalAnimationLayout, transition);
        final ConstraintSet constraintSet = taxVisible ? this.quickItemConstraints : this.initialTotalConstraints;
        if (constraintSet != null) {
            final FragmentNewChargeBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            constraintSet.applyTo(binding2.newChargeHeaderTotalAnimationLayout);
            return;
        }
        if (!taxVisible) {
            Intrinsics.throwUninitializedPropertyAccessException("initialTotalConstraintSet");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("quickItemTypingConstraintSet");
        throw null;
    }

    /**
     * Turns the cart item count into the CART tab badge: 1 to 9 show as the number, above 9 as
     * "9+", and 0 or negative counts hide the badge. For example 3 shows "3", 12 shows "9+", and 0
     * gives null, which becomes "" and sets the badge GONE.
     */
    final class CartBadgeHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final Integer n = (Integer) o;
            // A null count fails this check before any label is built.
            Intrinsics.checkNotNullExpressionValue(n, "cartItemCount");
            final int intValue = n;
            int visibility = View.VISIBLE;
            final String s = (1 <= intValue && intValue < 10)
                    ? String.valueOf(n)
                    : (n.intValue() > 9 ? "9+" : null);
            final NewChargeFragment fragment = NewChargeFragment.this;
            fragment.badgeText = s;
            final MainPagerAdapter adapter = fragment.pagerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
            // If the current tab list has no CART tab, indexOf returns -1 and nothing is drawn,
            // though badgeText is still updated.
            final int index = adapter.items.indexOf(NewChargeTab.CART);
            if (index != -1) {
                final FragmentNewChargeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The badge lookup below expects the with-badge layout, which TabsUpdateHandler
                // inflates for the tab whose mapping entry is 1.
                final TabLayout.Tab tab = binding.newChargePagerTabLayout.getTabAt(index);
                final View customView;
                if (tab != null) {
                    customView = tab.getCustomView();
                } else {
                    customView = null;
                }
                if (customView != null) {
                    if (fragment.pagerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        throw null;
                    }
                    String text = fragment.badgeText;
                    // A null label is treated as empty so isBlank can test it.
                    if (text == null) {
                        text = "";
                    }
                    final Badge badge = (Badge) customView.findViewById(R.id.cell_tab_new_charge_tab_layout_badge);
                    // Blank text hides the badge without touching its text; otherwise the text is
                    // set and the badge is made visible.
                    if (StringsKt.isBlank(text)) {
                        visibility = View.GONE;
                    } else {
                        badge.setText(text);
                    }
                    badge.setVisibility(visibility);
                }
            }
            return Unit.INSTANCE;
        }

        CartBadgeHandler() {
            super(1);
        }
    }


    /**
     * Enables or disables the checkout button from isCheckoutAllowed; a null value fails the
     * non-null check.
     */
    final class CheckoutEnabledHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final Boolean b = (Boolean) o;
            final FragmentNewChargeBinding binding = NewChargeFragment.this.binding;
            Intrinsics.checkNotNull(binding);
            Intrinsics.checkNotNullExpressionValue(b, "isAllowed");
            binding.newChargeBeginCheckoutButton.setEnabled(b);
            return Unit.INSTANCE;
        }

        CheckoutEnabledHandler() {
            super(1);
        }
    }

    /**
     * Shows the checkout button container for true and takes it out of layout with GONE for false.
     */
    final class CheckoutVisibilityHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final Boolean b = (Boolean) o;
            final FragmentNewChargeBinding binding = NewChargeFragment.this.binding;
            Intrinsics.checkNotNull(binding);
            final View buttonContainer = binding.newCheckoutButtonContainer;
            Intrinsics.checkNotNullExpressionValue(buttonContainer, "binding.newCheckoutButtonContainer");
            Intrinsics.checkNotNullExpressionValue(b, "isCheckoutButtonContainerVisible");
            buttonContainer.setVisibility(b.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }

        CheckoutVisibilityHandler() {
            super(1);
        }
    }

    /**
     * Shows a clear-cart confirmation on each event: the positive button goes to a
     * DialogClickListener bound to this fragment, the negative button only dismisses, and key
     * presses go to GreenKeyDialogListener.
     */
    final class ClearCartDialogHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final NewChargeFragment fragment = NewChargeFragment.this;
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity()).setMessage(R.string.ask_clear_cart_message).setPositiveButton(R.string.clear, new DialogClickListener(4, fragment)).setNegativeButton(R.string.lbl_cancel, null);
            Intrinsics.checkNotNullExpressionValue(builder, "Builder(activity)\n      \u2026ull\n                    )");
            builder.setOnKeyListener(new GreenKeyDialogListener());
            final Dialog dialog = builder.create();
            // The show listener is set on the built dialog, so it needs the Dialog from create()
            // rather than the builder.
            dialog.setOnShowListener(new DialogShowListener(fragment, dialog, 0));
            dialog.show();
            return Unit.INSTANCE;
        }

        ClearCartDialogHandler() {
            super(1);
        }
    }

    /**
     * Starts the quick item activity with the current quickItemDigits as an int extra, entering
     * with a slide-in-up animation and no exit animation.
     */
    final class OpenQuickItemHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final NewChargeFragment fragment = NewChargeFragment.this;
            fragment.startActivity(new Intent(fragment.getActivity(), NewChargeQuickItemDialogActivity.class).putExtra(NewChargeQuickItemDialogActivity.QUICK_ITEM_DIGITS, (int) fragment.viewModel.quickItemDigits.getValue()));
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // overridePendingTransition has to follow startActivity to apply to that launch.
                activity.overridePendingTransition(R.anim.transition_slide_in_up, 0);
            }
            return Unit.INSTANCE;
        }

        OpenQuickItemHandler() {
            super(1);
        }
    }

    /**
     * Starts the transaction activity on each event, with no extras.
     */
    final class OpenTransactionHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final NewChargeFragment fragment = NewChargeFragment.this;
            fragment.startActivity(new Intent(fragment.getActivity(), TransactionActivity.class));
            return Unit.INSTANCE;
        }

        OpenTransactionHandler() {
            super(1);
        }
    }

    /**
     * Shows a new item modifier selection dialog each time the event fires; getTag() of a fragment
     * not yet added is null, so it is shown without a tag.
     */
    final class ShowDiscountSheetHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final NewChargeItemModifierSelectionDialog newChargeItemModifierSelectionDialog = new NewChargeItemModifierSelectionDialog();
            newChargeItemModifierSelectionDialog.show(NewChargeFragment.this.getParentFragmentManager(), newChargeItemModifierSelectionDialog.getTag());
            return Unit.INSTANCE;
        }

        ShowDiscountSheetHandler() {
            super(1);
        }
    }

    /**
     * Same pattern as the modifier dialog, with a new tax selection dialog.
     */
    final class ShowFeesSheetHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final TaxSelectionDialogFragment taxSelectionDialogFragment = new TaxSelectionDialogFragment();
            taxSelectionDialogFragment.show(NewChargeFragment.this.getParentFragmentManager(), taxSelectionDialogFragment.getTag());
            return Unit.INSTANCE;
        }

        ShowFeesSheetHandler() {
            super(1);
        }
    }

    /**
     * Rebuilds the tabs for a new tab list: it replaces the adapter items, lets the mediator
     * regenerate the tabs, gives each tab a custom view with its title, then reselects the view
     * model's tab.
     */
    final class TabsUpdateHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final List list = (List) o;
            final NewChargeFragment fragment = NewChargeFragment.this;
            final MainPagerAdapter adapter = fragment.pagerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(list, "tabs");
            final ArrayList items = adapter.items;
            // Items are replaced in place because the tab listener and badge handler read this
            // same list.
            items.clear();
            items.addAll(list);
            // notifyDataSetChanged makes the attached TabLayoutMediator recreate the tabs, so the
            // loop below sees one tab per new item.
            adapter.notifyDataSetChanged();
            final FragmentNewChargeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            final TabLayout tabLayout = binding.newChargePagerTabLayout;
            // Walks tab indexes from 0 up to but not including getTabCount(), pairing each tab
            // with the adapter item at the same index.
            final IntIterator forwardOrder = RangesKt.until(0, tabLayout.getTabCount()).iterator();
            while (forwardOrder.hasNext()) {
                final int nextInt = forwardOrder.nextInt();
                final TabLayout.Tab tab = tabLayout.getTabAt(nextInt);
                if (tab == null) {
                    continue;
                }
                final MainPagerAdapter tabAdapter = fragment.pagerAdapter;
                if (tabAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                final NewChargeTab newChargeTab = (NewChargeTab) tabAdapter.items.get(nextInt);
                final int[] mapping = MainPagerAdapter.WhenMappings.$SwitchMap$newcharge$NewChargeTab;
                LayoutInflater layoutInflater;
                int n;
                // Mapping entry 1, the one titled R.string.cart below, gets the layout with a
                // badge; every other entry gets the plain layout.
                if (mapping[newChargeTab.ordinal()] == 1) {
                    layoutInflater = LayoutInflater.from(tabAdapter.fragment.getContext());
                    n = R.layout.cell_tab_new_charge_tab_layout_with_badge;
                }
                else {
                    layoutInflater = LayoutInflater.from(tabAdapter.fragment.getContext());
                    n = R.layout.cell_tab_new_charge_tab_layout;
                }
                // Inflated without a parent; setCustomView below attaches it to the tab.
                final View inflate = layoutInflater.inflate(n, null);
                final TextView textView = (TextView) inflate.findViewById(R.id.cell_tab_new_charge_tab_layout_title);
                int titleRes;
                switch (mapping[newChargeTab.ordinal()]) {
                    case 1: {
                        titleRes = R.string.cart;
                        break;
                    }
                    case 2: {
                        titleRes = R.string.lbl_discounts;
                        break;
                    }
                    case 3: {
                        titleRes = R.string.lbl_favorites;
                        break;
                    }
                    case 4: {
                        titleRes = R.string.lbl_items;
                        break;
                    }
                    case 5: {
                        titleRes = R.string.lbl_quick_item;
                        break;
                    }
                    // Any mapping entry outside 1 to 5 throws NoWhenBranchMatchedException, so
                    // each tab value needs a case here.
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                textView.setText(tabAdapter.fragment.getString(titleRes));
                tab.setCustomView(inflate);
            }
            final NewChargeViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The new custom views carry no selection color, so the selected tab is looked up
            // again in the new list and its title is recolored.
            final NewChargeTab selectedTab = viewModel.selectedTab.getValue();
            final MainPagerAdapter selectedAdapter = fragment.pagerAdapter;
            if (selectedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
            final ArrayList selectedItems = selectedAdapter.items;
            Intrinsics.checkNotNullParameter(selectedItems, "<this>");
            // If the selected tab is not in the new list, indexOf gives -1, and getTabAt(-1) then
            // returns null, so no title is recolored.
            final int indexOf = selectedItems.indexOf(selectedTab);
            final FragmentNewChargeBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.newChargeViewPager.setCurrentItem(indexOf, false);
            final FragmentNewChargeBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            final TabLayout.Tab selected = binding3.newChargePagerTabLayout.getTabAt(indexOf);
            if (selected != null) {
                final View customView = selected.getCustomView();
                if (customView != null) {
                    final TextView textView2 = (TextView) customView.findViewById(R.id.cell_tab_new_charge_tab_layout_title);
                    if (textView2 != null) {
                        textView2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.valvonix_blue));
                    }
                }
            }
            return Unit.INSTANCE;
        }

        TabsUpdateHandler() {
            super(1);
        }
    }

    /**
     * Writes the subtotal into the header and decides whether the total line should show, which
     * happens only when the total is nonzero and differs from the subtotal. For example, subtotal
     * 1000 with total 1080 shows it, while a total of 0 or a total equal to the subtotal hides it.
     */
    final class TotalsHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final NewChargeViewModel.PriceSummary priceSummary = (NewChargeViewModel.PriceSummary) o;
            final int total = priceSummary.total;
            final NewChargeFragment fragment = NewChargeFragment.this;
            final FragmentNewChargeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            final int subtotal = priceSummary.subtotal;
            final String formatSignedCurrency = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, subtotal, false, 6);
            binding.newChargeHeaderAmountText.setText(formatSignedCurrency);
            final FragmentNewChargeBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            String s;
            // The info label reads subtotal plus tax when the summary includes tax, else plain
            // subtotal.
            if (priceSummary.includesTax) {
                s = fragment.requireContext().getString(R.string.lbl_subtotal_plus_tax);
            }
            else {
                s = fragment.requireContext().getString(R.string.lbl_subtotal);
            }
            binding2.newChargeHeaderAmountInfoText.setText(s);
            final boolean showsTotal = total != 0 && subtotal != total;
            final String totalText = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, total, false, 6);
            final String subtotalText = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, subtotal, false, 6);
            final FragmentNewChargeBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.newChargeHeaderAmountText.setText(subtotalText);
            // An animation starts only when none is running and the shown state must change;
            // otherwise the total text is just refreshed. The animator runs from 36 to 16 when
            // showing and from 16 to 36 when hiding, over 50 ms, and the animator and the 100 ms
            // AutoTransition are each handed to the other's listener.
            if (!fragment.isTotalAnimating && fragment.taxVisible != showsTotal) {
                final ValueAnimator animator = ValueAnimator.ofFloat(showsTotal ? 36.0f : 16.0f, showsTotal ? 16.0f : 36.0f);
                animator.setDuration(50L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new AnimationUpdateDispatcher(1, fragment));
                final AutoTransition transition = new AutoTransition();
                transition.setDuration(100L);
                transition.setInterpolator(new AccelerateDecelerateInterpolator());
                transition.addListener(new NewChargeTransitionListener(showsTotal, animator, fragment));
                animator.addListener(new NewChargeAnimatorListener(showsTotal, fragment, transition));
                // Set before starting, so summaries that arrive during the animation take the else
                // branch.
                fragment.isTotalAnimating = true;
                // When showing, the total text is set before the animator starts; when hiding, the
                // layout transition starts directly through animateTotalsLayout.
                if (showsTotal) {
                    final FragmentNewChargeBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.newChargeHeaderAmountSuperText.setText(totalText);
                    animator.start();
                }
                else {
                    fragment.animateTotalsLayout(false, transition);
                }
            }
            else {
                // Also reached while an animation runs, so the total text keeps up with new
                // summaries mid-animation.
                final FragmentNewChargeBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.newChargeHeaderAmountSuperText.setText(totalText);
            }
            return Unit.INSTANCE;
        }

        TotalsHandler() {
            super(1);
        }
    }

    /**
     * Shows a warning dialog with the emitted text and a single close button; a null message fails
     * checkNotNullParameter before any dialog is built.
     */
    final class WarningDialogHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(final Object o) {
            final String s = (String) o;
            Intrinsics.checkNotNullParameter(s, "warningMessage");
            final AlertDialog.Builder builder = new AlertDialog.Builder(NewChargeFragment.this.getActivity()).setTitle(R.string.lbl_warning).setMessage(s).setPositiveButton(R.string.lbl_close, null);
            Intrinsics.checkNotNullExpressionValue(builder, "Builder(activity)\n      \u2026   null\n                )");
            builder.setOnKeyListener(new GreenKeyDialogListener());
            builder.create().show();
            return Unit.INSTANCE;
        }

        WarningDialogHandler() {
            super(1);
        }
    }

    static {
        DEFAULT_TAB_INDEX = 0;
    }
}
