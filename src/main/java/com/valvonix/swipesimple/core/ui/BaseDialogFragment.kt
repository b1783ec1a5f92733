/*
 * Base for dialog fragments that look up view models through the host BaseActivity, scoped to the
 * activity, to this dialog or to its parent fragment.
 */
package com.valvonix.swipesimple.core.ui

import androidx.fragment.app.DialogFragment
import app.viewmodel.BaseViewModel
import app.viewmodel.OwnerType

abstract class BaseDialogFragment : DialogFragment() {

    // Same lookup as BaseFragment.getScopedViewModel: the host activity's factory builds the view model.
    fun <VM : BaseViewModel> getScopedViewModel(c: Class<VM>, scope: OwnerType): VM {
        // Throws when the host is not a BaseActivity, which includes a detached dialog whose
        // activity is null.
        val host = (activity as? BaseActivity) ?: throw RuntimeException("Fragment's Activity must extend ${BaseActivity::class.java.name}")
        return when (scope) {
            OwnerType.ACTIVITY -> host.getActivityViewModel(c)
            OwnerType.FRAGMENT -> host.getFragmentViewModel(c, this)
            OwnerType.PARENT_FRAGMENT -> host.getFragmentViewModel(c, parentFragment ?: throw RuntimeException("Fragment's parentFragment is null."))
        }
    }
}
