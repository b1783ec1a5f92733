/*
 * One click listener shared by many screens: the int kind picks a branch, and target and value
 * carry the two captured objects for that branch, cast there to the types it needs. Branches
 * forward a row's object to a listener, open the item form for editing or creating, add a favorite
 * discount or item to the cart, email a receipt, start a diagnostic upload, or run a Snackbar
 * action. Any kind other than 0 to 8 falls through to the Snackbar branch. Whoever builds an
 * instance must pair kind with the right target and value types, or the casts throw
 * ClassCastException.
 */
package app.batch.tip;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.StringValidationKt;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentFragment;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsFragment;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesFragment;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import app.di.RemoteLogger;

import app.receipt.EmailReceiptCallable;
import app.receipt.ReceiptAction;
import app.receipt.ReceiptOptionsHolder;

import itemcatalog.EditMode;

import kotlin.jvm.internal.Intrinsics;


import app.ui.newcharge.DiscountViewHolder;

import xb.LoadTaxRateIdsAction;
import xb.TaxableAssignmentFlow;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Its meaning depends on kind: usually the owner, such as a view holder or fragment, but in
     * other branches a menu, a page item, a text field, a Boolean or a Snackbar.
     */
    public final Object target;
    public final Object value;

    public ClickDispatcher(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object value = this.value;
        switch (kind) {
            case 0: {
                // Forwards this row's batch transaction to the holder's BatchCellListener; nothing
                // else changes here.
                ClickableViewHolder holder = (ClickableViewHolder) target;
                BatchTransaction currentBatchTransaction = (BatchTransaction) value;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(currentBatchTransaction, "\u0024currentBatchTransaction");
                holder.clickListener.onCellClick(currentBatchTransaction);
                return;
            }
            case 1: {
                ItemCatalogSectionContentFragment fragment = (ItemCatalogSectionContentFragment) target;
                Item item = (Item) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "\u0024item");
                Context context = fragment.getContext();
                String id = item.getId();
                Intrinsics.checkNotNullParameter(id, "itemId");
                // Starts the item form in edit mode with the item's id as an extra, so the form
                // opens that existing item.
                Intent intent = new Intent(context, ItemFormActivity.class);
                intent.putExtra("item.form.mode", EditMode.EDIT.getName());
                intent.putExtra("initial.item.id.extra", id);
                fragment.startActivity(intent);
                return;
            }
            case 2: {
                FloatingActionsMenu createMenu = (FloatingActionsMenu) target;
                ItemCatalogSectionsFragment fragment = (ItemCatalogSectionsFragment) value;
                Intrinsics.checkNotNullParameter(createMenu, "\u0024createMenu");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Collapses the floating menu, then opens the item form in create mode with no
                // item id extra.
                createMenu.collapse();
                Context context = fragment.getContext();
                Intent intent = new Intent(context, ItemFormActivity.class);
                intent.putExtra("item.form.mode", EditMode.CREATE.getName());
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                // Cases 3 and 4 differ only in holder class and payload: an applied discount here,
                // a catalog discount in case 4, each passed to its holder's discount listener.
                melsaren.DiscountViewHolder holder = (melsaren.DiscountViewHolder) target;
                AppliedDiscount appliedDiscount = (AppliedDiscount) value;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(appliedDiscount, "\u0024appliedDiscount");
                holder.discountClickListener.onDiscountClick(appliedDiscount);
                return;
            }
            case 4: {
                DiscountViewHolder holder = (DiscountViewHolder) target;
                Discount discount = (Discount) value;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(discount, "\u0024discount");
                holder.discountClickListener.onDiscountClick(discount);
                return;
            }
            case 5: {
                NewChargeFavoritesViewModel.PageItem favoritesPageContent = (NewChargeFavoritesViewModel.PageItem) target;
                NewChargeFavoritesFragment fragment = (NewChargeFavoritesFragment) value;
                Intrinsics.checkNotNullParameter(favoritesPageContent, "\u0024favoritesPageContent");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only discount and item page items act; any other PageItem type reaches the final
                // return and does nothing.
                if (favoritesPageContent instanceof NewChargeFavoritesViewModel.PageItem.DiscountPageItem) {
                    NewChargeFavoritesViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        Discount discount = ((NewChargeFavoritesViewModel.PageItem.DiscountPageItem) favoritesPageContent).discount;
                        Intrinsics.checkNotNullParameter(discount, "discount");
                        // The discount is added straight to the view model's shopping cart.
                        viewModel.shoppingCart.addDiscount(discount);
                        return;
                    }
                    // A null viewModel means the lateinit property was never set; this call
                    // throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (favoritesPageContent instanceof NewChargeFavoritesViewModel.PageItem.ItemPageItem) {
                    NewChargeFavoritesViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        Item item = ((NewChargeFavoritesViewModel.PageItem.ItemPageItem) favoritesPageContent).item;
                        Intrinsics.checkNotNullParameter(item, "item");
                        // Both the item and its modifier groups come from the same ItemPageItem,
                        // and the checks throw if either is null.
                        List<ItemModifierGroup> itemModifierGroups = ((NewChargeFavoritesViewModel.PageItem.ItemPageItem) favoritesPageContent).itemModifierGroups;
                        Intrinsics.checkNotNullParameter(itemModifierGroups, "itemModifierGroups");
                        // Scans for the first modifier group that asks to prompt; an empty list
                        // leaves the flag false.
                        boolean hasPromptingModifierGroup = false;
                        if (!itemModifierGroups.isEmpty()) {
                            Iterator<ItemModifierGroup> it = itemModifierGroups.iterator();
                            while (it.hasNext()) {
                                if (it.next().getShouldPrompt()) {
                                    hasPromptingModifierGroup = true;
                                    break;
                                }
                            }
                        }
                        // The direct LoadTaxRateIdsAction path runs only when no group prompts and
                        // the taxable assignment is not PROMPT; e.g. one prompting group, or a
                        // PROMPT assignment, sends the item through TaxableAssignmentFlow instead.
                        if (!hasPromptingModifierGroup) {
                            if (item.getTaxableAssignment() != Item.TaxableAssignment.PROMPT) {
                                // Both paths hand the work to the view model as a disposable
                                // rather than running it inline here.
                                viewModel.addDisposable(new LoadTaxRateIdsAction(item, viewModel));
                                return;
                            }
                        }
                        viewModel.addDisposable(new TaxableAssignmentFlow(item, viewModel, itemModifierGroups));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
            case 6: {
                TextInputEditText emailAddressEditText = (TextInputEditText) target;
                ReceiptDialogFragment fragment = (ReceiptDialogFragment) value;
                Intrinsics.checkNotNullParameter(emailAddressEditText, "\u0024emailAddressEditText");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // String.valueOf never yields null here; a null text becomes the string "null"
                // before validation.
                String emailAddress = String.valueOf(emailAddressEditText.getText());
                // A valid address is logged, its send is queued on the view model, and the
                // printing dialog is dismissed if one exists; an invalid one only marks the field
                // with an error and leaves the dialog open.
                if (StringValidationKt.isValidEmail(emailAddress)) {
                    ReceiptDialogViewModel receiptDialogViewModel = fragment.viewModel;
                    if (receiptDialogViewModel != null) {
                        receiptDialogViewModel.loggingService.info("Attempting to email receipt");
                        receiptDialogViewModel.addDisposable(new EmailReceiptCallable(receiptDialogViewModel, emailAddress));
                        Dialog dialog = fragment.printingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    emailAddressEditText.setError(fragment.getString(R.string.error_invalid_email));
                }
                return;
            }
            case 7: {
                // Passes the chosen receipt action to the holder's listener.
                ReceiptOptionsHolder holder = (ReceiptOptionsHolder) target;
                ReceiptAction receiptOption = (ReceiptAction) value;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(receiptOption, "$receiptOption");
                holder.listener.onOptionSelected(receiptOption);
                return;
            }
            case 8: {
                // The captured Boolean is unboxed below, so a null target throws
                // NullPointerException.
                Boolean areGranted = (Boolean) target;
                SettingsFragment fragment = (SettingsFragment) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a false value starts a manual diagnostic upload through RemoteLogger with
                // the view model's application; true does nothing.
                if (!areGranted.booleanValue()) {
                    SettingsViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        Application application = viewModel.getApplication();
                        // Null-checks the logging service, which is not itself passed to the
                        // static upload call.
                        Objects.requireNonNull(viewModel.loggingService);
                        RemoteLogger.enqueueManualDiagnosticUpload(application, true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
            default: {
                // Runs the wrapped listener with the clicked view first, then dismisses the
                // Snackbar; if the listener throws, the dismissal is skipped.
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) value;
                Objects.requireNonNull(snackbar);
                listener.onClick(view);
                snackbar.dismiss();
                return;
            }
        }
    }
}
