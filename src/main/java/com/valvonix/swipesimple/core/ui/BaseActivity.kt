/*
 * Base for screens that injects dependencies by reflection from the application's component before
 * super.onCreate, fixes orientation and resolves view models through viewModelFactory. Injection
 * has to come first because all three view-model getters use viewModelFactory, and initViewModel
 * fails fast when it is unset. Bindings unbind on destroy, and view models from initViewModel
 * start on create. Home finishes the activity only after enableHomeAsUp, and critical memory trims
 * end the process.
 */
package com.valvonix.swipesimple.core.ui

import android.app.ActivityManager
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.app.BaseApplication
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

abstract class BaseActivity : AppCompatActivity() {

    /**
     * This is set by the component's inject method. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Becomes true only if an action bar existed when enableHomeAsUp ran.
     */
    val upEnabled = AtomicBoolean(false)

    fun <T : ViewDataBinding> initBinding(@LayoutRes layoutId: Int): T {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId)
        // Unbinding on destroy drops the binding's references to views. The cast to T is
        // unchecked, so a wrong binding type fails where the caller uses it.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                binding.unbind()
            }
        })
        @Suppress("UNCHECKED_CAST")
        return binding as T
    }

    /**
     * If this activity's Application extends [BaseApplication], performs Dagger injection by invoking the
     * application component's inject() method for this activity's class, if such a method exists.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as? BaseApplication<*>)?.component?.apply component@{
            val method = try {
                // Here javaClass is the component's class. getDeclaredMethod needs an exact
                // parameter match, so each concrete activity needs its own inject overload; one
                // taking a superclass is not found.
                javaClass.getDeclaredMethod("inject", this@BaseActivity.javaClass)
            } catch (e: NoSuchMethodException) {
                Log.w(
                    BaseActivity::class.java.simpleName,
                    "No inject() method found for ${this@BaseActivity::class.java.simpleName} in the application's Dagger @Component. " +
                            "Dagger injection will be skipped."
                )
                null
            }
            method?.apply {
                try {
                    // If invoking fails, the error is logged and onCreate continues with
                    // viewModelFactory possibly unset.
                    invoke(this@component, this@BaseActivity)
                } catch (e: Exception) {
                    Log.wtf(this@BaseActivity::class.java.simpleName, "Error performing Dagger injection.", e)
                }
            }
        }
        // Tablets may rotate freely, while other devices stay in portrait or reverse portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.is_tablet)) {
            SCREEN_ORIENTATION_USER
        } else {
            SCREEN_ORIENTATION_USER_PORTRAIT
        }
        // Injection runs before this, so fragments restored by super.onCreate can already use
        // viewModelFactory.
        super.onCreate(savedInstanceState)
    }

    fun enableHomeAsUp() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            upEnabled.set(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <VM : BaseViewModel> getActivityViewModel(c: Class<VM>): VM {
        val provider = ViewModelProvider(this, viewModelFactory)
        return provider.get(c)
    }

    @Suppress("UNCHECKED_CAST")
    fun <VM : BaseViewModel> getFragmentViewModel(c: Class<VM>, fragment: Fragment): VM {
        val provider = ViewModelProvider(fragment, viewModelFactory)
        return provider.get(c)
    }

    fun hideKeyboard(){
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(window?.currentFocus?.windowToken, 0)
    }

    fun <VM : BaseViewModel> initViewModel(): VM {
        if (::viewModelFactory.isInitialized.not())
            throw RuntimeException("${ViewModelProvider.Factory::class.java.simpleName} is not initialized, make sure this ${BaseActivity::class.java.simpleName} supports Dagger injection.")
        else {
            // For a.b.LoginActivity, LoginActivityViewModel minus Activity gives
            // a.b.LoginViewModel. Every occurrence of Activity is removed, and a missing class
            // throws ClassNotFoundException.
            val vmName = this::class.java.simpleName.plus("ViewModel").replace("Activity", "")
            val pckg = this::class.java.`package`

            @Suppress("UNCHECKED_CAST")
            val vm = getActivityViewModel(Class.forName("${pckg?.name}.$vmName") as Class<VM>)
            // An observer added after CREATED receives onCreate at once, so start() runs once for
            // each call whenever initViewModel is called.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    vm.start()
                }
            })
            return vm
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home && upEnabled.get() -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            TRIM_MEMORY_RUNNING_CRITICAL, TRIM_MEMORY_COMPLETE -> {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val tasks = manager.appTasks
                tasks.firstOrNull()?.let {
                    it.setExcludeFromRecents(true)
                }
                moveTaskToBack(true)
                finishAndRemoveTask()
                Process.killProcess(Process.myPid())
                // This runs only if killProcess returned without ending the process.
                exitProcess(1)
            }
        }

    }

}
