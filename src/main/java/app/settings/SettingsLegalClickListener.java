package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import xc.TextBlobFragment;
// Imported by name: TextBlobFragment.Companion would be the Companion field it inherits from BaseFragment.
import xc.TextBlobFragment.Companion;
import app.util2.PermissionHelper;
import app.util2.PermissionRationale;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;

public final class SettingsLegalClickListener implements View.OnClickListener {
    /**
     * Fixed per listener. Any value other than 0 or 1, negatives included, starts the permission
     * request.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsLegalClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                String title = fragment.getString(R.string.lbl_terms_of_service);
                // Companion.create packs the localized title and the string-array resource id into
                // a Bundle. The id is passed, not the array's text.
                Bundle arguments = Companion.create(title, R.array.valvonix_terms_of_service_string_array);
                TextBlobFragment textBlobFragment = new TextBlobFragment();
                // The arguments are set before the transaction commits, so the new fragment can
                // read them once it is created.
                textBlobFragment.setArguments(arguments);
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // add keeps SettingsFragment under the text screen in the same container, and
                // commit() applies it asynchronously.
                transaction.add(R.id.fragment_view, textBlobFragment, null);
                transaction.commit();
                break;
            }
            case 1: {
                String title = fragment.getString(R.string.lbl_privacy_policy);
                Bundle arguments = Companion.create(title, R.array.valvonix_privacy_policy_string_array);
                TextBlobFragment textBlobFragment = new TextBlobFragment();
                textBlobFragment.setArguments(arguments);
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fragment_view, textBlobFragment, null);
                transaction.commit();
                break;
            }
            default: {
                // The permission list is computed from the current context at click time. The same
                // array both picks the rationale and is handed to the launcher.
                String[] permissions = PermissionHelper.getPermissionsToRequest(fragment.requireContext());
                SettingsViewModel settingsViewModel = fragment.viewModel;
                if (settingsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                PermissionRationale rationale = PermissionHelper.rationaleFor(permissions);
                // The rationale is set before launch(), so the rationale matching this exact
                // permission array is already posted when the request starts.
                settingsViewModel.permissionRationale.setValue(rationale);
                // The second argument is the launch options, and null means the defaults.
                fragment.permissionLauncher.launch(permissions, null);
                break;
            }
        }
    }
}
