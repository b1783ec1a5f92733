/*
 * Routes one click to one of sixteen behaviours picked by the integer fixed at construction: cases
 * 0 to 14 and a default. Each case casts the stored target to the fragment, activity, view model,
 * detector or other type it expects and acts on it. The default treats the target as Refreshable
 * and calls refresh. Most cases post an event or call one model method. Cases 5 and 12 build and
 * show alert dialogs, and case 6 rebuilds a cart item's modifier groups and hands them to a
 * selection controller. Selector and target are never checked together, so a mismatched pair fails
 * with ClassCastException only when clicked.
 */
package app.di5;

import kotlin.Unit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;

import app.cart2.CartItem;
import app.cart2.CartItemModifier;
import app.cart2.CartItemModifierGroup;
import melsaren.ButtonColorizer;
import melsaren.ReferenceNumberCounter;
import app.ui.common.ViewActionListener;
import app.util2.PermissionHelper;
import app.ui.dialog2.GreenKeyDialogListener;
import itemcatalog.EditMode;
import androidx.core.content.ContextCompat;
import app.login.flow.ChoiceDialogListener;
import app.login.flow.SecretTapDetector;
import app.login.flow.TapSide;
import app.newcharge.ItemGroupNameGetter;
import app.newcharge.ModifierSelectionController;
import app.newcharge.NewChargeManager;
import refresh.Refreshable;
import app.transaction.summary.BatchProblemDialog;
import app.util2.CurrencyTextWatcher;
import kotlin.text.StringsKt;
import app.binding.Triple;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailFragment;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentFragment;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentViewModel;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;
import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogActivity;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogViewModel;
import com.valvonix.swipesimple.ui.transaction.auto_adjustment.TransactionAutoAdjustmentViewModel;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountFragment;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.BatchProblemViewModel;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipFragment;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipFragment.DialogDismissHandler;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipFragment.LambdaObserverWrapper;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import com.valvonix.swipesimple.ui.transaction_list.open_authorizations.OpenAuthorizationsListFragment;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/* One listener class shared by several screens; selector picks the handler. */
public final class DialogClickRouter implements View.OnClickListener {
    /**
     * Chooses the case in onClick; values 0 to 14 each expect a specific target type, and any
     * other value falls to the Refreshable default.
     */
    public final int selector;
    /**
     * Cast afresh on every click to the type the selector's case needs, so it must match that
     * selector.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        // The clicked view is never read; each case acts only on the target.
        switch (this.selector) {
            case 0: {
                CurrentBatchDetailFragment fragment = (CurrentBatchDetailFragment) target;
                CurrentBatchDetailViewModel model = fragment.viewModel;
                // A total below the original amount only posts the error text and saves nothing;
                // otherwise the adjustment is saved before closeEvent fires.
                if (model.isTotalLessThanOriginalAmount()) {
                    String string = model.getApp().getString(R.string.error_total_cannot_be_less_than_original_amount);
                    model.errorMessage.setValue(string);
                } else {
                    model.saveAdjustment();
                    model.closeEvent.setValue(null);
                }
                return;
            }
            case 1: {
                ItemCatalogSectionContentFragment fragment = (ItemCatalogSectionContentFragment) target;
                ItemCatalogSectionContentViewModel model = fragment.viewModel;
                String categoryId = model.selectedSectionId;
                // With no selected section the click does nothing; otherwise the category form
                // opens in edit mode for that id.
                if (categoryId != null) {
                    Context context = fragment.getContext();
                    Intent intent = new Intent(context, CategoryFormActivity.class);
                    intent.putExtra("category.form.mode", EditMode.EDIT.getName());
                    intent.putExtra("initial.category.id.extra", categoryId);
                    fragment.startActivity(intent);
                }
                return;
            }
            case 2: {
                SecretTapDetector detector = (SecretTapDetector) target;
                detector.recordTap(TapSide.LEFT);
                return;
            }
            case 3: {
                LoginActivity activity = (LoginActivity) target;
                activity.attemptLogin();
                return;
            }
            case 4: {
                NewChargeFragment fragment = (NewChargeFragment) target;
                NewChargeViewModel model = fragment.viewModel;
                NewChargeManager manager = model.newChargeManager;
                // Emits a single Unit on the manager's actionSignal; whatever subscribes decides
                // the outcome.
                manager.actionSignal.onNext(Unit.INSTANCE);
                return;
            }
            case 5: {
                NewChargeCartFragment fragment = (NewChargeCartFragment) target;
                // The fragment creates its inflater on first use and caches it, so later clicks
                // reuse it.
                LayoutInflater inflater = fragment.getLayoutInflater();
                // Inflated with no parent and not attached, so the view becomes the dialog's
                // content through setView below.
                View dialogView = inflater.inflate(R.layout.dialog_add_reference_number, null, false);
                // id reported if a required view is missing
                int missingId = R.id.dialog_add_reference_number_text;
                EditText text = (EditText) ViewBindings.findChildViewById(dialogView, R.id.dialog_add_reference_number_text);
                // missingId is moved forward before each lookup, so the thrown message names the
                // first view not found; if the text field exists but the counter does not, it
                // names dialog_reference_character_count.
                if (text != null) {
                    missingId = R.id.dialog_reference_character_count;
                    TextView countView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.dialog_reference_character_count);
                    if (countView != null) {
                        // Stored on the fragment so the positive-button listener and the counter
                        // below can reach the same views after this method returns.
                        fragment.referenceBinding = new Triple((LinearLayout) dialogView, text, countView);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext())
                                .setTitle(R.string.lbl_add_reference_number);
                        Triple binding = fragment.referenceBinding;
                        AlertDialog.Builder builder1 = builder.setView((LinearLayout) binding.first)
                                .setPositiveButton(R.string.add, new ViewActionListener(2, fragment))
                                .setNegativeButton(fragment.getString(R.string.lbl_cancel), null);
                        builder1.setOnKeyListener(new GreenKeyDialogListener());
                        AlertDialog dialog = builder1.create();
                        // The created dialog is also kept on the fragment; the colorizer is
                        // attached before show so it runs when the dialog appears.
                        fragment.alertDialog = dialog;
                        if (dialog != null) {
                            dialog.setOnShowListener(new ButtonColorizer(dialog));
                            dialog.show();
                        }
                        // The counter starts at 0 of a 64 limit, passed as the format arguments of
                        // the count string.
                        Triple countBinding = fragment.referenceBinding;
                        ((TextView) countBinding.third)
                                .setText(fragment.getString(R.string.reference_number_character_count, Integer.valueOf(0),
                                Integer.valueOf(64)));
                        Triple inputBinding = fragment.referenceBinding;
                        ((EditText) inputBinding.second).addTextChangedListener(new ReferenceNumberCounter(fragment));
                        return;
                    }
                }
                // Reached only when a lookup returned null; the resource name turns the id into a
                // readable name for the message.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 6: {
                NewChargeCartEditItemActivity activity = (NewChargeCartEditItemActivity) target;
                NewChargeCartEditItemViewModel model = activity.viewModel;
                AtomicInteger itemIndex = model.selectedItemIndex;
                int index = itemIndex.get();
                Object items = model.shoppingCart.items.get();
                // getOrNull returns null for an index outside the list, including a negative one,
                // so a stale selection makes the click do nothing.
                CartItem item = (CartItem) CollectionsKt.getOrNull((List) items, index);
                if (item != null) {
                    // selected modifiers per group id
                    HashMap selectedModifiers = new HashMap<>();
                    Iterable groups = item.itemModifierGroups;
                    for (CartItemModifierGroup group : (Iterable<CartItemModifierGroup>) groups) {
                        ArrayList selected = new ArrayList<>();
                        for (CartItemModifier modifier : group.modifiers) {
                            // Only applied modifiers are collected, but every group still gets an
                            // entry, an empty list when none are applied.
                            if (modifier.isApplied) {
                                selected.add(new ItemModifier(modifier.id, modifier.name, modifier.position, modifier.price));
                            }
                        }
                        selectedModifiers.put(group.id, selected);
                    }
                    // collectionSizeOrDefault uses the collection's size as initial capacity, or
                    // 10 if the iterable is not a collection.
                    ArrayList groupList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
                    for (CartItemModifierGroup group : (Iterable<CartItemModifierGroup>) groups) {
                        Iterable modifiers;
                        ArrayList<ItemModifier> modifierList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiers = group.modifiers, 10));
                        for (CartItemModifier modifier : (Iterable<CartItemModifier>) modifiers) {
                            modifierList.add(new ItemModifier(modifier.id, modifier.name, modifier.position, modifier.price));
                        }
                        // Unlike the selection map, each rebuilt group keeps all of its modifiers,
                        // applied or not, with its minimum and maximum limits.
                        groupList.add(new ItemModifierGroup(group.id, group.name, true, group.minimumRequired, group.maximumAllowed, modifierList));
                    }
                    // The index is read again from the atomic value at this point and stored on
                    // the controller as the item being edited.
                    int editedIndex = itemIndex.get();
                    ModifierSelectionController controller = model.itemCartPrepCoordinator;
                    // reset is called before any controller field is filled.
                    controller.reset();
                    ItemGroupNameGetter nameGetter = ItemGroupNameGetter.instance;
                    List sortedGroups = CollectionsKt.toMutableList(groupList);
                    Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
                    // Groups are ordered by the string ItemGroupNameGetter returns, compared
                    // ignoring case, so "sides" comes before "Toppings" although lowercase sorts
                    // after uppercase in plain ordering.
                    CollectionsKt.sortWith(sortedGroups, Comparator.comparing(nameGetter::invoke, comparator));
                    // The same sorted list fills both modifierGroups and promptGroups, so both start
                    // with identical entries in identical order.
                    controller.modifierGroups.addAll(sortedGroups);
                    controller.deferred = true;
                    controller.cartItemIndex = editedIndex;
                    controller.selectedModifiersByGroupId.putAll(selectedModifiers);
                    controller.promptGroups.addAll(sortedGroups);
                    // showNextPrompt runs only after every field, including editing state and
                    // selections, has been set.
                    controller.showNextPrompt();
                }
                return;
            }
            case 7: {
                NewChargeQuickItemDialogActivity activity = (NewChargeQuickItemDialogActivity) target;
                NewChargeQuickItemDialogViewModel model = activity.viewModel;
                // The entered amount is zeroed before closeEvent fires.
                model.enteredAmount.set(0);
                model.closeEvent.setValue(null);
                return;
            }
            case 8: {
                TransactionAutoAdjustmentViewModel model = (TransactionAutoAdjustmentViewModel) target;
                // Advances the adjustment with false and no state check, unlike the guarded path
                // in FragmentClickRouter case 4.
                model.transactionManager.advanceAdjustment(false);
                return;
            }
            case 9: {
                TransactionCardInputFragment fragment = (TransactionCardInputFragment) target;
                String[] permissions = PermissionHelper.requiredPermissions;
                // Requests every permission in the helper's array through the fragment's launcher,
                // with no launch options.
                fragment.permissionLauncher.launch(permissions, null);
                return;
            }
            case 10: {
                TransactionCashAmountFragment fragment = (TransactionCashAmountFragment) target;
                TransactionCashAmountViewModel model = fragment.viewModel;
                // The second amount button submits the rounded amount held at the moment of the
                // click.
                model.submitCashTender(model.roundedAmount.get());
                return;
            }
            case 11: {
                BatchProblemDialog dialog = (BatchProblemDialog) target;
                BatchProblemViewModel model = dialog.viewModel;
                // Only the dismiss event is raised: BatchProblemState offers no batch close retry.
                model.dismissEvent.setValue(null);
                return;
            }
            case 12: {
                TransactionTipFragment fragment = (TransactionTipFragment) target;
                // Inflated with no parent; title, hint and hidden message are set on this view
                // before it becomes the dialog content.
                View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_alert_with_input, null);
                ((TextView) dialogView.findViewById(R.id.mTitleText)).setText(fragment.getString(R.string.lbl_custom_tip));
                ((TextInputLayout) dialogView.findViewById(R.id.mInputEditTextLayout))
                        .setHint(fragment.getString(R.string.lbl_enter_custom_tip_amount));
                ((TextView) dialogView.findViewById(R.id.mMessageText)).setVisibility(View.GONE);
                EditText text = (EditText) dialogView.findViewById(R.id.mInputEditText);
                // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard offers digits.
                text.setInputType(2);
                // The field starts as "$0.00" and the cursor goes to its end, position 5, before
                // the currency watcher is attached.
                text.setTextKeepState("$0.00");
                CharSequence current = text.getText();
                text.setSelection(current != null ? current.length() : 0);
                text.addTextChangedListener(new CurrencyTextWatcher(text));
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext()).setView(dialogView)
                        .setPositiveButton(R.string.lbl_add_tip, new ChoiceDialogListener(dialogView, 2, fragment))
                        .setNegativeButton(R.string.lbl_cancel, null);
                builder.setOnKeyListener(new GreenKeyDialogListener());
                AlertDialog dialog = builder.create();
                // Buttons are fetched after show because AlertDialog creates them when the dialog
                // is first shown; -1 and -2 are the positive and negative buttons.
                dialog.show();
                dialog.getButton(-1)
                        .setTextColor(ContextCompat.getColor(dialog.getContext(), com.valvonix.sdk.R.color.valvonix_blue));
                dialog.getButton(-2)
                        .setTextColor(ContextCompat.getColor(dialog.getContext(), com.valvonix.sdk.R.color.valvonix_blue));
                TransactionTipViewModel model = fragment.viewModel;
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                DialogDismissHandler dismissHandler = new DialogDismissHandler(dialog);
                LambdaObserverWrapper observer = new LambdaObserverWrapper(dismissHandler);
                // The observer is bound to the fragment's view lifecycle and, through
                // DialogDismissHandler, acts on this dialog when customTipEvent changes.
                model.customTipEvent.observe(owner, observer);
                // removeObservers(owner) drops every customTipEvent observer tied to that owner,
                // so reopening the dialog does not stack observers.
                dialog.setOnDismissListener(d -> model.customTipEvent.removeObservers(owner));
                return;
            }
            case 13: {
                TransactionListDetailFragment fragment = (TransactionListDetailFragment) target;
                TransactionListDetailViewModel model = fragment.viewModel;
                TransactionInterface transaction = model.selectedTransaction;
                // The capture dialog opens only when both the authorization and its amount are
                // non-null.
                if (transaction != null) {
                    BigDecimal amount = transaction.getAmount();
                    if (amount != null) {
                        // The authorization's amount is posted as the event value for the capture
                        // dialog.
                        model.showCaptureDialog.setValue(amount);
                    }
                }
                return;
            }
            case 14: {
                OpenAuthorizationsListFragment fragment = (OpenAuthorizationsListFragment) target;
                // Hides the search bar and clears the query.
                fragment.getViewModel().closeSearch();
                return;
            }
            default:
                ((Refreshable) target).refresh();
                return;
        }
    }

    /**
     * Stores the pair unchecked; nothing validates the target against the selector here.
     */
    public DialogClickRouter(int selector, Object obj) {
        this.selector = selector;
        this.target = obj;
    }
}
