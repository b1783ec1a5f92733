/*
 * Opens one settings sub-screen per click by adding a new fragment to the R.id.fragment_view
 * container of SettingsFragment's parent fragment manager. The fragment and action code are fixed
 * at construction, and each click picks the destination from the code alone, ignoring the clicked
 * view.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;
import app.settings.ui.SettingsFragment2;
import veltedex.VelteDexFragment;
import ui.settings.signature.SignatureSettingsFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The action code picks the destination: 0 merchant account, 1 signature, 2 receipt printing, and
 * every other value, negatives included, opens the reader support screen (VelteDexFragment).
 */
public final class SettingsNavigationClickListener implements View.OnClickListener {
    /**
     * Constant per listener, so one instance always opens the same screen. Changing the
     * destination needs a new listener.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsNavigationClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        switch (this.action) {
            // Each case builds its own transaction on the manager from getParentFragmentManager() and passes a new
            // fragment instance for R.id.fragment_view, so repeated clicks never reuse an
            // instance.
            case 0: {
                // getParentFragmentManager() throws if the fragment is not associated with a
                // manager, so clicks must arrive while it is attached.
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // add leaves SettingsFragment in the container underneath the new screen rather
                // than replacing it.
                transaction.add(R.id.fragment_view, new MerchantAccountSettingsFragment(), null);
                // commit() schedules the transaction asynchronously, so the new fragment is not
                // yet attached when onClick returns.
                transaction.commit();
                break;
            }
            case 1: {
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fragment_view, new SignatureSettingsFragment(), null);
                transaction.commit();
                break;
            }
            case 2: {
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fragment_view, new SettingsFragment2(), null);
                transaction.commit();
                break;
            }
            default: {
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fragment_view, new VelteDexFragment(), null);
                transaction.commit();
                break;
            }
        }
    }
}
