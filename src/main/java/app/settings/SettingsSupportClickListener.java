/*
 * Routes a click in SettingsFragment to one screen, chosen by an action code fixed at
 * construction. Codes that start activities leave SettingsFragment as it is. Codes that add
 * fragments stack the new screen over it in the parent manager's container.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsActivity;
import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoActivity;
import app.adjustment.AutomaticAdjustmentFragment;
import app.savecard.SaveCardFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Actions 0 and 1 start activities from intents built on getContext(). Action 2 and every other value pass
 * a new fragment to a transaction on R.id.fragment_view, with SaveCardFragment as the default.
 */
public final class SettingsSupportClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsSupportClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // getContext() is null once the fragment is detached, and the fragment's
                // startActivity then throws.
                fragment.startActivity(new Intent(fragment.getContext(), ResellerSupportInfoActivity.class));
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.getContext(), SalesTaxSettingsActivity.class));
                break;
            case 2: {
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // add keeps the current screen beneath the new one, and commit() applies the
                // transaction asynchronously.
                transaction.add(R.id.fragment_view, new AutomaticAdjustmentFragment(), null);
                transaction.commit();
                break;
            }
            default: {
                // getParentFragmentManager() throws if the fragment has no manager, so this branch
                // needs an attached fragment.
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fragment_view, new SaveCardFragment(), null);
                transaction.commit();
                break;
            }
        }
    }
}
