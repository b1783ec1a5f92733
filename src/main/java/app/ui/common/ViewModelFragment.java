/*
 * Dialog fragment base whose getViewModel fetches a view model from the hosting BaseActivity, with
 * the owner argument choosing what the lookup is tied to: this fragment, its parent fragment, or
 * the activity.
 */
package app.ui.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.viewmodel.BaseViewModel;
import app.viewmodel.OwnerType;
import kotlin.NoWhenBranchMatchedException;

public abstract class ViewModelFragment extends DialogFragment {

    public final <VM extends BaseViewModel> VM getViewModel(Class<VM> clazz, OwnerType owner) {
        BaseViewModel vm;

        FragmentActivity activity = getActivity();
        // Throws when the host is not a BaseActivity, including when the fragment is detached and
        // getActivity returns null.
        BaseActivity safeActivity = (activity instanceof BaseActivity ? (BaseActivity) activity : null);
        if (safeActivity == null) throw new RuntimeException("Fragment's Activity must" +
                " extend " + BaseActivity.class.getName());

        switch (owner) {
            case FRAGMENT:
                vm = safeActivity.getFragmentViewModel(clazz, this);
                break;
            case PARENT_FRAGMENT:
                // Passes the parent fragment instead of this one; a fragment with no parent
                // throws.
                Fragment parentFragment = getParentFragment();
                if (parentFragment == null)
                    throw new RuntimeException("Fragment's parentFragment is null.");

                vm = safeActivity.getFragmentViewModel(clazz, parentFragment);
                break;
            case ACTIVITY:
                vm = safeActivity.getActivityViewModel(clazz);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Unchecked cast that holds as long as the activity returns an instance of clazz.
        return (VM) vm;
    }
}
