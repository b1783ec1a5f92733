/*
 * Keeps a local copy of the cart's quick item price and appends typed digits to it. onFirstLoad
 * subscribes to the cart's observable on the io scheduler and maps each snapshot to a price with
 * CartSummaryAmount. On the main thread it hands that price to QuickItemPriceSetter, which stores
 * it in quickItemPrice. appendDigit reads that copy and sends the new number back to the cart, so
 * the copy changes only when the cart emits again.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item;

import android.app.Application;

import app.cart.Cart;
import app.viewmodel.BaseViewModel;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import newcharge.quickitem.listeners.ConsumerAdapter;
import newcharge.quickitem.listeners.FunctionAdapter;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

public final class NewChargeQuickItemViewModel extends BaseViewModel {

  public final Cart shoppingCart;

  /**
   * Starts at 0 until the first snapshot arrives; the AtomicInteger lets appendDigit read the
   * latest value without locking.
   */
  public final AtomicInteger quickItemPrice;

  public NewChargeQuickItemViewModel(Application application, Cart shoppingCart) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
    this.shoppingCart = shoppingCart;
    quickItemPrice = new AtomicInteger(0);
  }

  @Override
  public final void onFirstLoad() {

    addDisposable(() -> {
      final FunctionAdapter mapFunction = new FunctionAdapter(0, CartSummaryAmount.INSTANCE);
      return new ObservableMap<>(this.shoppingCart.asObservable(), mapFunction)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ConsumerAdapter(0, new QuickItemPriceSetter(this)));
    });
  }

  /**
   * Appends by text: price 45 and digit 7 give "457", so the cart gets 457. A result past
   * Int.MAX_VALUE, such as 214748364 followed by 8, makes toIntOrNull return null, and the amount
   * falls back to 0.
   */
  public final void appendDigit(int digitToAppend) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(quickItemPrice.get());
    stringBuilder.append(digitToAppend);
    String priceString = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(priceString, "stringBuilder.toString()");
    Integer parsedPrice = StringsKt.toIntOrNull(priceString);
    int finalTotal = parsedPrice != null ? parsedPrice : 0;
    shoppingCart.updateQuickItemCount(finalTotal);
  }
}
