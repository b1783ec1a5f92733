/*
 * Runs the screen for editing one cart item, chosen by the integer "item.index" extra that
 * onCreate stores in the view model before anything else reads it. onCreate subscribes
 * TaxSummaryUpdater to the shopping cart, inflates the layout, and wraps small Function1 handlers
 * in ObserverAdapter so they can observe the view model's LiveData. ItemRenderer receives each
 * cart item summary and redraws the name, quantity, price, discount, modifiers, tax and total
 * views. The four event streams either finish the activity or open a dialog or sheet.
 * TaxSummariesBinder feeds the tax summary list into its RecyclerView adapter.
 */
package com.valvonix.swipesimple.ui.new_charge.cart.edit_item;

import app.ui.modifiers.ModifierGroupAdapter;
import app.ui.modifiers.NewChargeItemModifierSelectionDialog;

import kotlin.Function;
import kotlin.Unit;

import app.currency.CurrencyUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.itemform.DialogShowListener;

import app.request.PercentUtils;


import app.cart.AdjustmentSnapshot;
import app.cart2.CartItem;
import app.cart2.CartItemCalculator;
import app.cart2.CartItemModifier;
import app.cart2.CartItemModifierGroup;
import app.cart2.TaxConfig;

import app.util2.CurrencyTextWatcher;

import kotlin.NoWhenBranchMatchedException;

import app.ui.common.ViewClickListener;

import app.newcharge.edititem.CartItemClickListener;
import app.newcharge.edititem.CartItemOptionClickListener;
import app.newcharge.edititem.NextItemClickListener;
import app.newcharge.edititem.PreviousItemClickListener;

import app.di5.DialogClickRouter;

import app.currentbatch.DialogClickHandler;

import app.ui.taxes.TaxSelectionDialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableNever;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

/**
 * Edits a cart item's quantity, discount, modifiers and tax, and allows removing it from the cart.
 * If the item is a Quick Item, its name can be clicked.
 */
public final class NewChargeCartEditItemActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreate assigns it from initViewModel, so nothing in this class may touch it
     * before super.onCreate and that cast have run.
     */
    public NewChargeCartEditItemViewModel viewModel;

    // | ----------------------------------------------------------------------------------------------
    // | Lifecycle
    // | ----------------------------------------------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the extras lookup and the cart subscription, because both write to
        // or read from the view model.
        viewModel = (NewChargeCartEditItemViewModel) initViewModel();

        // Fail fast with invalid extras
        int index = Optional.ofNullable(getIntent())
                .map(Intent::getExtras)
                .map(extras -> extras.getInt("item.index"))
                .orElseThrow(() -> new NoSuchElementException("item index out of bounds"));

        // The orElseThrow above fires only for a null intent or a null extras bundle.
        // Bundle.getInt returns 0 for an absent key, so a bundle without "item.index" stores 0
        // here rather than throwing.
        viewModel.selectedItemIndex.set(index);
        // The updater holds only the view model, not any view, so it can be created and subscribed
        // before setContentView.
        TaxSummaryUpdater taxSummaryUpdater = new TaxSummaryUpdater(viewModel);
        // concatWith(ObservableNever) stops completion of the cart stream from ending the
        // subscription. subscribeOn moves the upstream work to the io scheduler, and observeOn
        // delivers each snapshot to the updater on the main thread.
        Disposable disposable = viewModel.shoppingCart.asObservable()
                .concatWith(ObservableNever.INSTANCE) // Observe the shopping cart
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(snapshot -> taxSummaryUpdater.invoke((AdjustmentSnapshot) snapshot));
        // The subscription's lifetime is tied to the view model's disposable container, not to
        // this activity.
        viewModel.disposables.add(disposable);

        // Every findViewById below depends on this call; before the layout is set they would
        // return null.
        setContentView(R.layout.activity_new_charge_cart_edit_item);


        // Initialize the toolbar and make it the support action bar
        View toolbar = findViewById(R.id.toolbar);
        Toolbar appbar = (Toolbar) toolbar;
        // The toolbar must be the support action bar before enableHomeAsUp can show an up arrow on
        // it.
        setSupportActionBar(appbar);
        enableHomeAsUp();

        // region Views
        TextView nameText = findViewById(R.id.edit_item_name_text);
        TextView quantityText = findViewById(R.id.edit_item_quantity_text);
        Button decreaseButton = findViewById(R.id.edit_item_decrease_quantity_button);
        Button increaseButton = findViewById(R.id.edit_item_increase_quantity_button);
        EditText unitPriceText = findViewById(R.id.edit_item_unit_price_text);
        // The field is display-only. Its text changes only when ItemRenderer writes the unit
        // price.
        unitPriceText.setEnabled(false);
        // The watcher is attached before the first render, so it also sees ItemRenderer's
        // programmatic setText calls. ItemIndexCallback discards the Integer it is given and
        // returns Unit.
        unitPriceText.addTextChangedListener(
                new CurrencyTextWatcher(unitPriceText, ItemIndexCallback.INSTANCE));
        Button discountButton = findViewById(R.id.edit_item_discount_button);
        Group discountGroup = findViewById(R.id.edit_item_discount_group);
        Button taxButton = findViewById(R.id.edit_item_tax_button);
        Group taxGroup = findViewById(R.id.edit_item_tax_group);
        Button modifiersButton = findViewById(R.id.edit_item_modifiers_button);

        TextView priceOfItemsLabel = findViewById(R.id.edit_item_price_of_items_label);
        TextView priceOfItems = findViewById(R.id.edit_item_price_of_items);
        TextView discountTotal = findViewById(R.id.edit_item_discount_total);
        TextView totalWithDiscount = findViewById(R.id.edit_item_total_with_discount);
        RecyclerView modifiersRecycler = findViewById(R.id.new_charge_cart_edit_item_modifiers_recycler_view);
        Group discountPriceBreakdownGroup =
                findViewById(R.id.edit_item_discount_price_breakdown_group);
        RecyclerView taxSummariesRecyclerView =
                findViewById(R.id.new_charge_cart_edit_item_tax_recycler_view);
        Group totalGroup = findViewById(R.id.edit_item_total_group);
        Button removeButton = findViewById(R.id.edit_item_remove_button);
        // endregion

        removeButton.setOnClickListener(new CartItemClickListener(this, 0));

        // The renderer keeps these views and redraws all of them on each cartItemSummary emission,
        // so the views must be looked up before any summary arrives.
        ItemRenderer renderer = new ItemRenderer(
                nameText,
                quantityText,
                decreaseButton,
                increaseButton,
                unitPriceText,
                discountButton,
                priceOfItemsLabel,
                this, /*activity*/
                priceOfItems,
                discountPriceBreakdownGroup,
                discountTotal,
                modifiersButton,
                modifiersRecycler,
                taxGroup,
                taxButton,
                totalGroup,
                totalWithDiscount);
        // The cart item summary updates for items, discounts, taxes.
        viewModel.cartItemSummary.observe(this, new ObserverAdapter(renderer));
        // Despite its name, the updater receives the discount group here and shows it only while
        // discountsAvailable emits true.
        viewModel.discountsAvailable.observe(this, new ObserverAdapter(new TaxGroupVisibilityUpdater(discountGroup)));
        // Each event LiveData delivers a Unit, so these handlers react to the emission itself and
        // ignore its value.
        viewModel.reloadEvent.observe(this, new ObserverAdapter(new ActivityFinisher()));
        viewModel.invalidQuantityEvent.observe(this,
                new ObserverAdapter(new RemoveDialogOpener()));
        // A dismissEvent opens the modifier selection sheet (see DiscountSheetOpener). A
        // closeEvent opens the tax selection sheet.
        viewModel.dismissEvent.observe(this,
                new ObserverAdapter(new DiscountSheetOpener()));
        viewModel.closeEvent.observe(this,
                new ObserverAdapter(new TaxSheetOpener()));

        // The adapter starts with no data; TaxSummariesBinder replaces its list on every
        // taxSummaries emission.
        TaxSummaryAdapter taxSummaryAdapter = new TaxSummaryAdapter();
        taxSummariesRecyclerView.setAdapter(taxSummaryAdapter);
        taxSummariesRecyclerView.setLayoutManager(new LinearLayoutManager(taxSummariesRecyclerView.getContext()));
        // The item taxes update
        viewModel.taxSummaries.observe(this, new ObserverAdapter(new TaxSummariesBinder(taxSummaryAdapter, taxSummariesRecyclerView)));
    }

    // | ----------------------------------------------------------------------------------------------
    // | Public
    // | ----------------------------------------------------------------------------------------------
    /**
     * Builds a label for each discount showing its name and value.
     */
    public final Spannable[] buildDiscountLabels(ArrayList<Discount> discounts) {
        // collectionSizeOrDefault returns the list's size for a Collection, so the capacity
        // matches the discount count. The fallback of 10 applies only to iterables that are not
        // collections.
        ArrayList<Spannable> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(discounts, 10));
        for (Discount discount : discounts) {
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            // The name part, for example "Holiday:  " with two trailing spaces, is drawn in black
            // over its whole length.
            SpannableString discountName = new SpannableString(discount.getName() + ":  ");
            discountName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, android.R.color.black)), 0, discountName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.append(discountName);

            String formattedValue;
            // A percent discount of 15 becomes "-15%". A cents discount is negated before
            // formatting, so a value of 500 is passed to the formatter as -500.
            switch (discount.getUnit()) {
                case PERCENT:
                    formattedValue = "-" + discount.getValue() + "%";
                    break;
                case CENTS:
                    formattedValue = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, -discount.getValue(), false, 6);
                    break;
                default:
                    // Any unit other than PERCENT or CENTS ends the whole label build with an
                    // exception.
                    throw new NoWhenBranchMatchedException();
            }

            SpannableString value = new SpannableString(formattedValue);
            // The value part is drawn in the 60% opacity black, set apart from the fully black
            // name.
            value.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_60_opacity)), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.append(value);
            labels.add(spannableBuilder);
        }
        // Labels keep the input order, one Spannable per discount, and an empty list gives an
        // empty array.
        return labels.toArray(new Spannable[0]);
    }

    /**
     * Shows the remove item dialog prompting the user if the item should be removed from the cart.
     */
    public final void showRemoveItemDialog() {
        // The positive button's click is handled by DialogClickHandler, which receives 3 and this
        // activity. The negative button has no listener, so a click only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.ask_remove_item_from_cart)
                .setPositiveButton(R.string.remove, new DialogClickHandler(3, this))
                .setNegativeButton(R.string.lbl_cancel, null)
                .create();
        // The show listener is set before show() so that it runs when the dialog is first
        // displayed.
        alertDialog.setOnShowListener(new DialogShowListener(alertDialog, this));
        alertDialog.show();
    }

    /**
     * Renders the cart item summary into the views of the screen.
     */
    public static final class ItemRenderer extends Lambda<Unit> implements Function1<NewChargeCartEditItemViewModel.TaxableCartItemSummary, Unit> {

        private final TextView nameText;

        private final TextView quantityText;

        private final Button decreaseButton;

        private final Button increaseButton;

        private final EditText unitPriceText;

        private final Button discountButton;

        private final TextView priceOfItemsLabel;

        /**
         * The activity supplies colours, strings and context, and is passed to every click
         * listener the renderer creates.
         */
        private final NewChargeCartEditItemActivity activity;

        private final TextView priceOfItems;

        private final Group discountBreakdownGroup;

        private final TextView discountTotal;

        private final Button modifiersButton;

        private final RecyclerView modifiersRecycler;

        private final Group taxGroup;

        private final Button taxButton;

        private final Group totalGroup;

        private final TextView totalWithDiscount;

        ItemRenderer(TextView nameText, TextView quantityText, Button decreaseButton, Button increaseButton, EditText unitPriceText, Button discountButton,
                     TextView priceOfItemsLabel, NewChargeCartEditItemActivity activity, TextView priceOfItems, Group discountBreakdownGroup,
                     TextView discountTotal, Button modifiersButton, RecyclerView modifiersRecycler, Group taxGroup, Button taxButton,
                     Group totalGroup, TextView totalWithDiscount) {
            super(1);
            this.nameText = nameText;
            this.quantityText = quantityText;
            this.decreaseButton = decreaseButton;
            this.increaseButton = increaseButton;
            this.unitPriceText = unitPriceText;
            this.discountButton = discountButton;
            this.priceOfItemsLabel = priceOfItemsLabel;
            this.activity = activity;
            this.priceOfItems = priceOfItems;
            this.discountBreakdownGroup = discountBreakdownGroup;
            this.discountTotal = discountTotal;
            this.modifiersButton = modifiersButton;
            this.modifiersRecycler = modifiersRecycler;
            this.taxGroup = taxGroup;
            this.taxButton = taxButton;
            this.totalGroup = totalGroup;
            this.totalWithDiscount = totalWithDiscount;
        }

        /**
         * Each call redraws every captured view from one summary and replaces the click listeners
         * and the modifier adapter, so no state is carried between calls.
         */
        @Override
        public Unit invoke(NewChargeCartEditItemViewModel.TaxableCartItemSummary taxableCartItemSummary) {
            // Render name text; a quick item's name is clickable.
            CartItem cartItem = taxableCartItemSummary.cartItemSummary.item;
            nameText.setText(cartItem.name);
            // The colour, listener, clickable and focusable flags are set only for a quick item;
            // for other items this block leaves the name view unchanged.
            if (cartItem.isQuickItem) {
                nameText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.valvonix_blue));
                nameText.setOnClickListener(new CartItemOptionClickListener(activity, 0));
                nameText.setClickable(true);
                nameText.setFocusable(true);
            }

            // Render item quantity and format action buttons.
            int quantity = cartItem.quantity;
            quantityText.setText(String.valueOf(quantity));
            // Both quantity listeners receive the quantity as it stood at this render. A later
            // summary installs new listeners carrying the new value.
            decreaseButton.setOnClickListener(new PreviousItemClickListener(activity, quantity));
            increaseButton.setOnClickListener(new NextItemClickListener(activity, quantity));
            // The increase button is enabled only below 99, for example at 98 but not at 99; this
            // block puts no lower bound on the decrease button.
            increaseButton.setEnabled(quantity < 99);

            // Render unit price.
            int unitPrice = cartItem.unitPrice;
            // The raw integer is written here, for example 1250 for a unit price of 1250; any
            // formatting is up to the watcher attached in onCreate.
            unitPriceText.setText(String.valueOf(unitPrice));

            // Render the discount text and allow the user to add or remove a discount. If a discount is
            // applied, display a breakdown of the original price, the discount amount.
            AppliedDiscount appliedDiscount = taxableCartItemSummary.cartItemSummary.itemDiscount;
            String discountButtonText;
            // The label falls back to the add-discount string in three cases: there is no applied
            // discount, the applied discount has no Discount, or selectionDisplayString returns
            // null.
            if (appliedDiscount != null) {
                String selectionDisplayString;
                Discount discount = appliedDiscount.getDiscount();
                if (discount == null) {
                    selectionDisplayString = null;
                } else {
                    selectionDisplayString = discount.selectionDisplayString(false);
                }
                if (selectionDisplayString == null) {
                    discountButtonText = activity.getString(R.string.lbl_add_item_discount);
                } else {
                    discountButtonText = selectionDisplayString;
                }
            } else {
                discountButtonText = activity.getString(R.string.lbl_add_item_discount);
            }
            discountButton.setText(discountButtonText);
            // Which listener is installed depends only on whether a discount is applied, not on
            // which label was chosen above.
            discountButton.setOnClickListener(appliedDiscount != null
                    ? new ViewClickListener(5, activity)
                    : new CartItemOptionClickListener(activity, 1));
            // The plural label is used only when quantity is above 1, so a quantity of 0 or 1 gets
            // the singular label.
            String priceOfItemsLabelText =
                    activity.getString(quantity > 1 ? R.string.lbl_price_of_items : R.string.lbl_price_of_item);
            priceOfItemsLabel.setText(priceOfItemsLabelText);
            // This subtotal is the raw unit price times quantity, with no modifiers or discount. A
            // unit price of 250 with a quantity of 3 formats 750.
            String _priceOfItems = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, unitPrice * quantity, false, 6);
            priceOfItems.setText(_priceOfItems);
            if (appliedDiscount != null) {
                // Display a price breakdown including the unit price and discount
                // amount below it.
                discountBreakdownGroup.setVisibility(View.VISIBLE);
                // The applied amount is negated for display, so an amount of 200 is formatted from
                // -200.
                String discountTotalText = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, -appliedDiscount.getAmount(), false, 6);
                discountTotal.setText(discountTotalText);
            } else {
                discountBreakdownGroup.setVisibility(View.GONE);
            }

            // Display modifiers if any are available and allow the user to select modifiers.
            List<CartItemModifierGroup> modifierGroups = cartItem.itemModifierGroups;
            // The button is shown whenever the item has any modifier group, even if no modifier in
            // it is applied.
            if (modifierGroups.isEmpty()) {
                modifiersButton.setVisibility(View.GONE);
            } else {
                modifiersButton.setVisibility(View.VISIBLE);
                modifiersButton.setOnClickListener(new DialogClickRouter(6, activity));
            }

            // Only groups with at least one applied modifier are listed.
            ArrayList<CartItemModifierGroup> _modifierGroups = new ArrayList<>();
            // The break adds each group at most once, at its first applied modifier. Groups whose
            // modifiers are all unapplied are left out.
            for (CartItemModifierGroup modifierGroup : modifierGroups) {
                for (CartItemModifier modifier : modifierGroup.modifiers) {
                    if (modifier.isApplied) {
                        _modifierGroups.add(modifierGroup);
                        break;
                    }
                }
            }

            // A new adapter and layout manager are created on every render rather than updating
            // the existing ones.
            ModifierGroupAdapter modifierGroupAdapter = new ModifierGroupAdapter(
                    _modifierGroups, quantity, null);
            modifiersRecycler.setAdapter(modifierGroupAdapter);
            modifiersRecycler.setLayoutManager(
                    new LinearLayoutManager(modifiersRecycler.getContext()));
            // Visibility follows the full group list, not the filtered one, so the recycler is
            // shown whenever the item has modifier groups.
            modifiersRecycler.setVisibility(modifierGroups.isEmpty() ? View.GONE : View.VISIBLE);

            // Display the item TaxSummary option when tax is supported
            TaxConfig taxConfig = cartItem.taxConfig;
            // Both conditions must hold: the item's tax config is PROMPT and tax collection is
            // enabled in the summary.
            boolean isTaxSupported = taxConfig == TaxConfig.PROMPT
                    && taxableCartItemSummary.isCollectTaxEnabled;
            taxGroup.setVisibility(isTaxSupported ? View.VISIBLE : View.GONE);

            List<TaxRate> taxRates = cartItem.taxRates;
            if (isTaxSupported) {
                // Only the first rate is shown on the button. With an empty rate list the no-tax
                // label is shown instead.
                TaxRate tax = CollectionsKt.firstOrNull(taxRates);
                String nameWithRate;
                if (tax != null) {
                    String namex = tax.getName();
                    Pattern percentPattern = PercentUtils.PERCENT_PATTERN;
                    // The rate is formatted by PercentUtils and appended in parentheses after the
                    // tax name.
                    nameWithRate = namex + " (" + PercentUtils.formatFloatAsPercent(tax.getRate()) + ")";
                } else {
                    nameWithRate = activity.getString(R.string.lbl_no_tax);
                }
                taxButton.setText(nameWithRate);
            }

            // This listener is installed even when the tax group is hidden.
            taxButton.setOnClickListener(new CartItemClickListener(activity, 1));

            // Display the totals when the item has a discount, applied modifiers or taxes.
            List<CartItemModifier> allModifiers = new ArrayList<>();
            // The modifiers of every group are flattened into one list, applied or not, and only
            // applied ones are summed below.
            for (CartItemModifierGroup modifierGroup : modifierGroups) {
                CollectionsKt.addAll(allModifiers, modifierGroup.modifiers);
            }
            int modifierPriceOffsetPerItem = 0;
            for (CartItemModifier modifier : allModifiers) {
                if (modifier.isApplied) {
                    modifierPriceOffsetPerItem += modifier.price;
                }
            }
            // The modifier condition needs a positive sum. Applied modifiers of +50 and -50 sum to
            // 0, so with no discount and no tax rates the totals stay hidden.
            boolean shouldDisplayTotals = appliedDiscount != null || modifierPriceOffsetPerItem > 0 || !taxRates.isEmpty();
            totalGroup.setVisibility(shouldDisplayTotals ? View.VISIBLE : View.GONE);

            // Unlike the subtotal above, the total starts from CartItemCalculator's modified unit
            // price times quantity, minus that calculator's discount amount.
            int discountedPrice = CartItemCalculator.modifiedUnitPrice(cartItem) * quantity
                    - CartItemCalculator.discountAmount(cartItem);
            List<Integer> taxAmounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxRates, 10));
            for (TaxRate taxRate : taxRates) {
                // One tax amount is computed for each rate in the list. The price is held at scale
                // 0 and the rate at scale 5, taken from the rate's String form. The product is
                // then rounded to a whole number with HALF_EVEN.
                BigDecimal priceInCents = (new BigDecimal(discountedPrice)).setScale(0, RoundingMode.HALF_EVEN);
                BigDecimal taxRateBigDecimal = (new BigDecimal(String.valueOf(taxRate.getRate()))).setScale(5, RoundingMode.HALF_EVEN);
                BigDecimal scaledPrice = priceInCents.setScale(8, RoundingMode.HALF_EVEN);
                BigDecimal bigDecimal = scaledPrice.multiply(taxRateBigDecimal);
                // For example, 1999 at a rate of 0.0825 gives 164.9175, which rounds to 165. An
                // exact half, such as 250 at 0.05 giving 12.5, rounds to the even value 12.
                taxAmounts.add(bigDecimal.setScale(0, RoundingMode.HALF_EVEN).intValue());
            }
            // The displayed total is the discounted price plus every rounded tax amount, each
            // amount rounded separately before summing.
            String totalWithDiscountText = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE,
                    CollectionsKt.sumOfInt(taxAmounts) + discountedPrice,
                    false, 6);
            totalWithDiscount.setText(totalWithDiscountText);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows or hides the discount group depending on whether discounts are supported.
     */
    public static final class TaxGroupVisibilityUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {

        private final Group group;

        TaxGroupVisibilityUpdater(Group group) {
            super(1);
            this.group = group;
        }

        @Override
        public Unit invoke(Boolean isSupported) {
            // A null Boolean would fail when it is unboxed here, so the observed LiveData must
            // emit a non-null value.
            group.setVisibility(isSupported ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a lambda to an androidx.lifecycle.Observer.
     */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {

        /**
         * The function is a raw Function1, so each LiveData value is passed through unchecked to
         * whatever type the wrapped handler declares.
         */
        private final Function1 function;

        ObserverAdapter(Function1 function) {
            this.function = function;
        }

        @Override
        public Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public void onChanged(Object o) {
            // Every LiveData change is forwarded directly to the wrapped function, and the
            // function's return value is discarded.
            function.invoke(o);
        }

        @Override
        public boolean equals(Object other) {
            // Two adapters are equal when they wrap equal functions, so wrapping the same handler
            // twice yields equal observers.
            return other instanceof Observer && other instanceof FunctionAdapter && Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }

        @Override
        public int hashCode() {
            // The hash code is taken from the wrapped function, which keeps it consistent with
            // equals.
            return function.hashCode();
        }
    }

    /**
     * Renders the list of tax summaries and hides the recycler view when the list is empty.
     */
    public static final class TaxSummariesBinder extends Lambda<Unit> implements Function1<List, Unit> {

        private final TaxSummaryAdapter adapter;

        private final RecyclerView recyclerView;

        TaxSummariesBinder(TaxSummaryAdapter adapter, RecyclerView recyclerView) {
            super(1);
            this.adapter = adapter;
            this.recyclerView = recyclerView;
        }

        @Override
        public Unit invoke(List itemTaxSummaries) {
            // The adapter's list is replaced by reference, and notifyDataSetChanged rebinds every
            // row rather than computing a diff.
            adapter.taxSummaries = itemTaxSummaries;
            adapter.notifyDataSetChanged();
            // An empty summary list hides the recycler entirely instead of showing an empty list.
            recyclerView.setVisibility(itemTaxSummaries.isEmpty() ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        }
    }

    /**
     * This calls {@link Activity#finish()} to close the activity.
     */
    private final class ActivityFinisher extends Lambda<Unit> implements Function1<Unit, Unit> {

        ActivityFinisher() {
            super(1);
        }

        @Override
        public Unit invoke(Unit unit) {
            // The call runs on the enclosing activity, so any reloadEvent emission closes this
            // screen.
            finish();
            return Unit.INSTANCE;
        }
    }

    private final class RemoveDialogOpener extends Lambda<Unit> implements Function1<Unit, Unit> {

        RemoveDialogOpener() {
            super(1);
        }

        @Override
        public Unit invoke(Unit unit) {
            // Each invalidQuantityEvent emission builds and shows a new confirmation dialog.
            showRemoveItemDialog();
            return Unit.INSTANCE;
        }
    }

    private final class DiscountSheetOpener extends Lambda<Unit> implements Function1<Unit, Unit> {

        DiscountSheetOpener() {
            super(1);
        }

        @Override
        public Unit invoke(Unit unit) {
            // A new sheet is created and shown on every emission, using the sheet's own tag with
            // the support fragment manager.
            NewChargeItemModifierSelectionDialog discountSheet = new NewChargeItemModifierSelectionDialog();
            discountSheet.show(getSupportFragmentManager(), discountSheet.getTag());
            return Unit.INSTANCE;
        }
    }

    private final class TaxSheetOpener extends Lambda<Unit> implements Function1<Unit, Unit> {

        TaxSheetOpener() {
            super(1);
        }

        @Override
        public Unit invoke(Unit unit) {
            // As with the other sheet, each closeEvent emission creates and shows a fresh tax
            // selection fragment.
            TaxSelectionDialogFragment taxSheet = new TaxSelectionDialogFragment();
            taxSheet.show(getSupportFragmentManager(), taxSheet.getTag());
            return Unit.INSTANCE;
        }
    }
}
