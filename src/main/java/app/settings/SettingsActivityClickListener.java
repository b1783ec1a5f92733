package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.custom_web_view.CustomWebViewActivity;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.tip.TipSettingsActivity;
import app.passwordchange.ResetPasswordFragment;
import app.offlinemode.OfflineModeInfoFragment;
import androidx.fragment.app.FragmentTransaction;

public final class SettingsActivityClickListener implements View.OnClickListener {
    /**
     * This is read on every click. Values outside 0 to 2, negatives included, fall to the default
     * branch.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsActivityClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // add, not replace, keeps SettingsFragment in the container beneath the new
                // screen. commit() runs the transaction asynchronously, after onClick returns.
                transaction.add(R.id.fragment_view, new OfflineModeInfoFragment(), null);
                transaction.commit();
                break;
            }
            case 1: {
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fragment_view, new ResetPasswordFragment(), null);
                transaction.commit();
                break;
            }
            case 2: {
                Context context = fragment.requireContext();
                // The URL comes from a string resource, so it follows the fragment's current
                // locale and configuration.
                String url = fragment.getString(R.string.support_center_url);
                Intent intent = new Intent(context, CustomWebViewActivity.class);
                // The URL travels under the "_web_view_url_extra_" key, and the activity must read
                // that exact key.
                intent.putExtra("_web_view_url_extra_", url);
                fragment.startActivity(intent);
                break;
            }
            default:
                // This branch builds its intent from getContext(), while case 2 uses
                // requireContext(), which throws when the fragment is detached.
                fragment.startActivity(new Intent(fragment.getContext(), TipSettingsActivity.class));
                break;
        }
    }
}
