/*
 * Base for screen view models that combines lifecycle clean-up with data-binding change
 * notification and RxJava subscription tracking. Bindings register callbacks in a change registry,
 * and notifyChange fires them. The start method runs the one-time and per-start load hooks.
 * Subscriptions and disposables collect in one composite, which is disposed when the view model is
 * cleared, after the onCleanup hook runs. Errors and messages surface as string LiveData values
 * set through value, so they must be set on the main thread.
 */
package app.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valvonix.swipesimple.R
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseViewModel(app: Application) : AndroidViewModel(app), Observable {
    /**
     * Flips once from false to true; the atomic compare-and-set stops onFirstLoad from running
     * twice even if start is called from two threads.
     */
    private val started = AtomicBoolean(false)
    @Transient
    private val bindingRegistry = PropertyChangeRegistry()
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField
    val errorMessage = MutableLiveData<String>()
    @JvmField
    val dialogEvent = MutableLiveData<ErrorInfo>()

    protected open fun onCleanup() {}

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        bindingRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        bindingRegistry.remove(callback)
    }

    /**
     * onCleanup runs before disposal, so subclasses still see live subscriptions there; anything
     * added to disposables after dispose is disposed at once.
     */
    override fun onCleared() {
        onCleanup()
        disposables.dispose()
    }

    fun notifyChange(fieldId: Int) {
        bindingRegistry.notifyChange(this, fieldId)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        notifyChange(fieldId)
    }

    fun getApp(): Application {
        return super.getApplication<Application>()
    }

    protected open fun onFirstLoad() {}

    protected open fun onLoad() {}

    // onFirstLoad runs only on the first start, onLoad on every start.
    fun start() {
        if (started.compareAndSet(false, true)) {
            onFirstLoad()
        }
        onLoad()
    }

    fun showMessage(@StringRes messageRes: Int) {
        errorMessage.value = getApp().getString(messageRes)
    }

    fun showError(@StringRes defaultErrorRes: Int, error: Throwable) {
        // Offline failures map to a fixed label; otherwise the exception message is used, and
        // defaultErrorRes is used only when that message is null.
        errorMessage.value = if (error is UnknownHostException) {
            getApp().getString(R.string.lbl_offline_message)
        } else {
            error.message ?: getApp().getString(defaultErrorRes)
        }
    }

    fun addDisposable(disposableProvider: () -> io.reactivex.disposables.Disposable) {
        disposables.add(disposableProvider())
    }

    fun subscribeTo(
        completable: io.reactivex.Completable,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit,
    ): io.reactivex.internal.observers.CallbackCompletableObserver {
        val sub = io.reactivex.internal.observers.CallbackCompletableObserver(onError, onComplete)
        completable.subscribe(sub)
        // Each subscription also goes into disposables, so onCleared reaches it through
        // disposables.dispose() after onCleanup.
        disposables.add(sub)
        return sub
    }

    fun <T> subscribeSingle(
        single: io.reactivex.Single<T>,
        success: (T) -> Unit,
        error: (Throwable?) -> Unit,
    ): io.reactivex.internal.observers.ConsumerSingleObserver<T> {
        val sub = io.reactivex.internal.observers.ConsumerSingleObserver(success, error)
        single.subscribe(sub)
        disposables.add(sub)
        return sub
    }
}
