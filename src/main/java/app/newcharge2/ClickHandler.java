/*
 * One click listener class serves three screens: kind picks the branch, and the three Object
 * fields hold the values captured for that branch. Kind 0 forwards a tapped catalog item and its
 * modifier groups to the view holder's ItemClickListener. Kind 1 toggles a tax rate in the sales
 * tax fragment's selection list, syncs the row's checkbox, and shows the selection count as the
 * action mode title. Any other kind logs that the user chose to email a reseller, then passes the
 * email address to the dialog's handler.
 */
package app.newcharge2;

import android.view.ActionMode;
import android.view.View;

import app.salestax.databinding.TaxRateRowBindingBase;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsFragment;
import com.valvonix.swipesimple.ui.settings.support_info.ElsaLioErrorDialogViewModel;

import elsalio.ElsaLioErrorDialogFragment;
import elsalio.ResellerContactDetails;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Each value expects target, model and extra to have the types cast in its branch; a mismatch
     * throws ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;
    public final Object model;
    public final Object extra;

    public ClickHandler(int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.target = obj;
        this.model = obj2;
        this.extra = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CatalogItemViewHolder viewHolder = (CatalogItemViewHolder) this.target;
                Item item = (Item) this.model;
                List itemModifierGroups = (List) this.extra;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(itemModifierGroups, "$itemModifierGroups");
                viewHolder.listener.onItemClick(item, itemModifierGroups);
                return;
            case 1:
                SalesTaxSettingsFragment fragment = (SalesTaxSettingsFragment) this.target;
                TaxRateApiModel taxRate = (TaxRateApiModel) this.model;
                TaxRateRowBindingBase binding = (TaxRateRowBindingBase) this.extra;
                int i = SalesTaxSettingsFragment.TaxRateViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(taxRate, "$taxRate");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Object obj = null;
                // The removal below looks for the stored entry whose id equals this rate's id, so
                // the instance removed may differ from taxRate itself; if no id matches, nothing
                // is removed, but the box is still unchecked.
                boolean isTaxRateSelected = SalesTaxSettingsFragment.isTaxRateSelected(fragment, taxRate.getId());
                ArrayList arrayList = fragment.taxRates;
                if (isTaxRateSelected) {
                    for (Object next : arrayList) {
                        if (Intrinsics.areEqual(((TaxRateApiModel) next).getId(), taxRate.getId())) {
                            obj = next;
                            break;
                        }
                    }
                    TaxRateApiModel taxRateApiModel = (TaxRateApiModel) obj;
                    if (taxRateApiModel != null) {
                        arrayList.remove(taxRateApiModel);
                    }
                    binding.bulkEditCheckbox.setChecked(false);
                } else {
                    // Adds taxRate itself; this branch runs only when the fragment reports that
                    // the rate is not selected.
                    arrayList.add(taxRate);
                    binding.bulkEditCheckbox.setChecked(true);
                }
                // The title is the count after the toggle: with two rates selected, tapping a
                // third gives "3". With no action mode, only the list and the checkbox change.
                ActionMode actionMode = fragment.getActionMode();
                if (actionMode != null) {
                    actionMode.setTitle(String.valueOf(arrayList.size()));
                    return;
                }
                return;
            default:
                ElsaLioErrorDialogFragment dialogFragment = (ElsaLioErrorDialogFragment) this.target;
                ResellerContactDetails resellerContactDetails = (ResellerContactDetails) this.model;
                String email2 = (String) this.extra;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(email2, "$email");
                ElsaLioErrorDialogViewModel elsaLioErrorDialogViewModel = dialogFragment.viewModel;
                // An unset viewModel throws an uninitialized-property exception, so neither the
                // log line nor the email handler is reached.
                if (elsaLioErrorDialogViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A null reseller name throws at the check below, before anything is logged.
                String resellerName = resellerContactDetails.name;
                Intrinsics.checkNotNullParameter(resellerName, "resellerName");
                String str = "User selected email to contact reseller: " + resellerName + '.';
                elsaLioErrorDialogViewModel.loggingService.info(str);
                // The handler receives the captured address string, not the reseller details that
                // were logged.
                dialogFragment.emailClickHandler.invoke(email2);
                return;
        }
    }
}
