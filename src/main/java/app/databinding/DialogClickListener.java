/*
 * Supplies a dialog button click handler whose body only returns, whatever kind it was built with;
 * the kind field selects one of three switch branches: 0, 1, or anything else.
 */
package app.databinding;

import android.content.DialogInterface;

import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateActivity;

// Button handler that does nothing but let the dialog dismiss itself.
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any value other than 0 or 1, including negatives, takes the default branch.
        switch (kind) {
            case 0: {
                final int DEFAULT_INDEX = CustomerDetailActivity.DEFAULT_INDEX;
                return;
            }
            case 1: {

                return;
            }
            default: {
                final int DEFAULT_INDEX = ModifyTaxRateActivity.DEFAULT_INDEX;
                return;
            }
        }
    }
}
