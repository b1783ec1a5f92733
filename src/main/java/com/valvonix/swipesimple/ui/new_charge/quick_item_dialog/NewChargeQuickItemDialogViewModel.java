/*
 * Backs the quick item dialog. After onFirstLoad subscribes, each cart snapshot is read on the io
 * scheduler, delivered on the main thread and passed to PublishCartSummaryFunction, which
 * refreshes the amount and emptiness fields below. The atomic fields let the activity's key
 * handler read the latest amount and emptiness synchronously, while the LiveData fields drive the
 * views.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item_dialog;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.cart.Cart;
import app.newcharge.NewChargeManager;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NewChargeQuickItemDialogViewModel extends BaseViewModel {

  public final NewChargeManager newChargeManager;

  public final Cart shoppingCart;

  /**
   * Holds the latest quick item unit price from the cart, or 0 before any snapshot; the activity
   * builds new amounts from it.
   */
  public final AtomicInteger enteredAmount;

  public final AtomicBoolean isCartEmpty;

  public final MutableLiveData<String> amountText;

  /**
   * Posted with the same value as isCartEmpty, so the charge button shows only while the cart has
   * no item summaries.
   */
  public final MutableLiveData<Boolean> chargeVisible;

  public final SingleEventLiveData<Unit> closeEvent;

  public NewChargeQuickItemDialogViewModel(Application application, NewChargeManager newChargeManager, Cart shoppingCart) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(newChargeManager, "newChargeManager");
    Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
    this.newChargeManager = newChargeManager;
    this.shoppingCart = shoppingCart;
    enteredAmount = new AtomicInteger(0);
    isCartEmpty = new AtomicBoolean(false);
    amountText = new MutableLiveData<>();
    chargeVisible = new MutableLiveData<>();
    closeEvent = new SingleEventLiveData<>();
  }

  @Override
  public final void onFirstLoad() {
    addDisposable(new Function0() {
      @Override
      public final Object invoke() {
        return shoppingCart.asObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PublishCartSummaryFunction(NewChargeQuickItemDialogViewModel.this)::invoke);
      }
    });
  }
}
