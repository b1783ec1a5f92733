/*
 * Base for fragments that inflates data bindings which unbind on destroy and obtains view models
 * through the host BaseActivity so they use its injected factory. The scope argument picks the
 * owner (activity, this fragment or the parent fragment), which decides which screens share one
 * view model instance. Keyboard helpers go through the host activity's InputMethodManager.
 */
package com.valvonix.swipesimple.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.viewmodel.BaseViewModel
import app.viewmodel.OwnerType

abstract class BaseFragment : Fragment() {

    fun <T : ViewDataBinding> initBinding(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?, attachToParent: Boolean): T {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, attachToParent, null)
        // This is tied to the fragment's lifecycle, not its view's, so a binding made in
        // onCreateView lives until the fragment itself is destroyed.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                binding.unbind()
            }
        })
        @Suppress("UNCHECKED_CAST")
        return binding as T

    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <VM : BaseViewModel> getActivityViewModel(fr: BaseFragment, c: Class<VM>) = fr.getScopedViewModel(c, OwnerType.ACTIVITY)
    }

    fun <VM : BaseViewModel> getScopedViewModel(c: Class<VM>, scope: OwnerType): VM? {
        // This throws when the host is not a BaseActivity, before scope is checked.
        // PARENT_FRAGMENT also throws for a fragment with no parent. The result is never null
        // here.
        return when ((activity as? BaseActivity) ?: throw RuntimeException("Fragment's Activity must extend ${BaseActivity::class.java.name}")) {
            else -> when (scope) {
                OwnerType.ACTIVITY -> (activity as BaseActivity).getActivityViewModel(c)
                OwnerType.FRAGMENT -> (activity as BaseActivity).getFragmentViewModel(c, this)
                OwnerType.PARENT_FRAGMENT -> (activity as BaseActivity).getFragmentViewModel(c, parentFragment ?: throw RuntimeException("Fragment's parentFragment is null."))
            }
        }
    }

    fun hideKeyboard(){
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(activity?.window?.currentFocus?.windowToken, 0)
    }

    fun EditText.showKeyboard(){
        // The keyboard is requested only if focus is granted, and the cursor then moves to the
        // end, so text of length 4 puts it at 4. Without an attached activity the cast throws.
        if(requestFocus()) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            setSelection(text.length)
        }
    }
}
