/*
 * Serves as a single click listener whose int kind selects one of four actions, with arg and
 * target holding the objects each action needs. Kind 0 pushes the clicked catalog section onto the
 * item catalog view model's sections stream, and kind 1 forwards a drawer item to the drawer
 * adapter's listener. Kind 2 checks a typed phone number and, if valid, starts sending a receipt
 * by SMS. Any other kind opens the tax rate editor for one tax rate. Objects are cast per kind
 * only on click, so a mismatched pairing fails with ClassCastException then.
 */
package app.itemcatalog.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import androidx.fragment.app.Fragment;

import itemcatalog.ItemCatalogSection;
import itemcatalog.ItemCatalogViewModel;
import app.navdrawer.DrawerItem;
import app.navdrawer.DrawerItemAdapter;
import app.receipt.SmsReceiptCallable;
import app.request.OptionalValue;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsFragment;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogViewModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsFragment;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    public final Object arg;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = this.arg;
                Object catalogSection = this.target;
                // The casts sit inside the null checks, so a wrong type fails here before the view
                // model is touched.
                Intrinsics.checkNotNullParameter((ItemCatalogSectionsFragment) obj, "this$0");
                Intrinsics.checkNotNullParameter((ItemCatalogSection) catalogSection, "$catalogSection");
                ItemCatalogSectionsViewModel sectionsViewModel = ((ItemCatalogSectionsFragment) obj).viewModel;
                // viewModel is a late-initialised property; a click that arrives before it is set
                // throws UninitializedPropertyAccessException rather than a plain null pointer
                // failure.
                if (sectionsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ItemCatalogViewModel itemCatalogViewModel = sectionsViewModel.itemCatalogManager;
                // Wrapping the section in OptionalValue and emitting it on sectionsResult is the
                // same selection path that ItemCatalogInitializer uses for All Items on tablets.
                OptionalValue optionalValue = new OptionalValue<>((ItemCatalogSection) catalogSection);
                itemCatalogViewModel.sectionsResult.onNext(optionalValue);
                return;
            case 1:
                obj = this.arg;
                Object drawerItem = this.target;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                Intrinsics.checkNotNullParameter(drawerItem, "$drawerItem");
                ((DrawerItemAdapter) obj).listener.onDrawerItemSelected((DrawerItem) drawerItem);
                return;
            case 2:
                Object phoneNumberEditText = this.arg;
                obj = (ReceiptDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(phoneNumberEditText, "$phoneNumberEditText");
                Intrinsics.checkNotNullParameter(obj, "this$0");
                // String.valueOf turns a null text into the string "null". That string has no
                // digits, so it fails the phone pattern and shows the error.
                String valueOf = String.valueOf(((TextInputEditText) phoneNumberEditText).getText());
                // matches() requires the whole text to fit the platform phone pattern. For example
                // "555-0100" passes, while "555-0100 x2" goes to the error branch because of the
                // letter.
                if (Patterns.PHONE.matcher(valueOf).matches()) {
                    ReceiptDialogViewModel viewModel = ((ReceiptDialogFragment) obj).viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.loggingService.info("Attempting to text receipt");
                    // The send is handed to the view model as a disposable built from the view
                    // model and the checked number. This listener does not wait for its outcome.
                    viewModel.addDisposable(new SmsReceiptCallable(viewModel, valueOf));
                    // The sending dialog is dismissed right after the send starts, not when it
                    // finishes. If the dialog was never created, nothing is dismissed.
                    Dialog dialog = ((ReceiptDialogFragment) obj).sendingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                ((TextInputEditText) phoneNumberEditText).setError(((ReceiptDialogFragment) obj).getString(R.string.error_invalid_phone_number));
                return;
            default:
                // In this branch the roles are swapped: arg holds the settings fragment and target
                // holds the tax rate.
                obj = this.target;
                Fragment settingsFragment = (SalesTaxSettingsFragment) this.arg;
                int defaultIndex = SalesTaxSettingsFragment.TaxRateViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter((TaxRateApiModel) obj, "$taxRate");
                Context m = settingsFragment.getContext();
                // When the fragment has no context, for example while detached, the click does
                // nothing.
                if (m != null) {
                    int modifyDefaultIndex = ModifyTaxRateActivity.DEFAULT_INDEX;
                    String id = ((TaxRateApiModel) obj).getId();
                    Intrinsics.checkNotNullParameter(id, "initialTaxRateId");
                    Intent intent = new Intent(m, ModifyTaxRateActivity.class);
                    // Only the tax rate's id is passed to the editor; a null id is rejected by the
                    // check above before the intent is built.
                    intent.putExtra("_initial_tax_rate_id_", id);
                    settingsFragment.startActivity(intent);
                    return;
                }
                return;
        }
    }

    public DialogClickListener(Object arg, int kind, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }
}
